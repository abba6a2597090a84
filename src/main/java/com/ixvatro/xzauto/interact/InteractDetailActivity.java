/*
 * Overrides the adapter and load steps of InteractCollectActivity: load sends an INTERACT_DETAIL
 * request that carries only the id of the MLInteractData passed in the intent. MLInteractService
 * parses the reply as MLInteractData, and the single post is handed to the adapter as a
 * one-element list.
 */
package com.ixvatro.xzauto.interact;

import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.adapter.InteractAdapter;
import com.ixvatro.xzauto.model.MLInteractData;
import com.ixvatro.xzauto.service.MLInteractService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One post (the intent data), reloaded from the server, with the same actions as the list.
 */
public class InteractDetailActivity extends InteractCollectActivity {

    @Override
    protected InteractAdapter createAdapter() {
        return new InteractAdapter(getAty(), R.layout.item_interact_layout_style, true);
    }

    @Override
    protected void load() {
        Map<String, String> map = new HashMap<>();
        // The intent data must be an MLInteractData, or this cast throws ClassCastException; only
        // its id goes into the request.
        map.put("id", ((MLInteractData) getIntentData()).id);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.INTERACT_DETAIL, map, MLInteractData.class, MLInteractService.getInstance());
        loadData(this, message, (type, obj) -> mAdapter.setData(Collections.singletonList((MLInteractData) obj)));
    }
}
