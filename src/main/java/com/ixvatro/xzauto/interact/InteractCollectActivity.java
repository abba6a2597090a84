package com.ixvatro.xzauto.interact;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import cn.bc.base.BaseActivity;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.ml.base.utils.ToolsUtil;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.adapter.InteractAdapter;
import com.ixvatro.xzauto.model.MLInteractData;
import com.ixvatro.xzauto.service.MLInteractService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's own posts (intent data "发表"), which can be deleted, or the posts the user collected,
 * which can be reported. Every action goes to the server and reloads the list.
 */
public class InteractCollectActivity extends BaseActivity implements InteractAdapter.InteractListener {

    protected InteractAdapter mAdapter;
    private boolean isMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        isMine = "发表".equals(getIntentData());
        mAdapter = createAdapter();
        mAdapter.setInteractListener(this);
        ((ListView) findViewById(R.id.list)).setAdapter(mAdapter);
        load();
    }

    protected InteractAdapter createAdapter() {
        return new InteractAdapter(getAty(), isMine);
    }

    protected void load() {
        MLHttpRequestMessage message = new MLHttpRequestMessage(isMine ? MLHttpType.RequestType.INTERACT_MINE : MLHttpType.RequestType.INTERACT_COLLECTED,
                MLInteractData.class, MLInteractService.getInstance());
        message.setResList(true);
        loadData(this, message, (type, obj) -> mAdapter.setData((List<MLInteractData>) obj));
    }

    private void send(MLHttpType.RequestType type, Map<String, String> map) {
        loadData(this, new MLHttpRequestMessage(type, map, String.class, MLInteractService.getInstance()), (t, obj) -> load());
    }

    private Map<String, String> idMap(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    /**
     * Asks for a comment on the post, or a reply to one of its comments.
     */
    private void input(MLInteractData itemData, MLInteractData.MLInteractionDetail interactDetail) {
        EditText etContent = new EditText(this);
        new AlertDialog.Builder(this).setTitle(interactDetail == null ? "评论" : "回复 " + interactDetail.puname).setView(etContent)
                .setPositiveButton("发送", (dialog, which) -> {
                    String content = etContent.getText().toString();
                    if (ToolsUtil.checkNull(getAty(), content, "请输入内容")) {
                        return;
                    }
                    Map<String, String> map = idMap(itemData.id);
                    map.put("content", content);
                    if (interactDetail != null) {
                        map.put("replyId", interactDetail.id);
                    }
                    send(MLHttpType.RequestType.INTERACT_COMMENT, map);
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void reply(MLInteractData itemData, MLInteractData.MLInteractionDetail interactDetail, int position) {
        input(itemData, interactDetail);
    }

    @Override
    public void collect(MLInteractData itemData) {
        send(MLHttpType.RequestType.INTERACT_COLLECT, idMap(itemData.id));
    }

    @Override
    public void praise(MLInteractData itemData) {
        send(MLHttpType.RequestType.INTERACT_PRAISE, idMap(itemData.id));
    }

    @Override
    public void report(String id, String kid) {
        Map<String, String> map = idMap(id);
        map.put("kid", kid);
        send(isMine ? MLHttpType.RequestType.INTERACT_DELETE : MLHttpType.RequestType.INTERACT_REPORT, map);
    }

    @Override
    public void comment(MLInteractData itemData) {
        input(itemData, null);
    }
}
