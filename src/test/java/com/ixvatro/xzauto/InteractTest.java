/*
 * Drives the push-notification receiver and the interaction screens under Robolectric against the
 * Backend, checking which activity each step starts and what the list rows show. notify broadcasts
 * a JPush-style intent and returns the activity it started, and shownLink opens that activity to
 * read the page its WebView loaded. row rebuilds the first list row from the adapter on each call,
 * so assertions see the data as it stands after each request. send fills the newest alert dialog
 * and presses its positive button. Both list tests log in first, because the Backend refuses these
 * post requests without a session.
 */
package com.ixvatro.xzauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixvatro.xzauto.JPush.JPushMessageActivity;
import com.ixvatro.xzauto.interact.ImageBanner;
import com.ixvatro.xzauto.interact.InteractCollectActivity;
import com.ixvatro.xzauto.interact.InteractDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import xzauto.backend.Backend;

public class InteractTest extends AppTestBase {

    private static Intent notify(String action, String title, String extra) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).addCategory("com.ixvatro.xzauto")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_CONTENT_TITLE, title).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // Runs the queued receiver so that any activity it starts is recorded before the next line
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the next recorded start, or gives null when the broadcast started nothing, which
        // the received-only case below relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds the message screen from the intent the receiver started and reports the last URL its
     * WebView loaded, so the test sees what the link in the extra became.
     */
    private static String shownLink(Intent intent) {
        JPushMessageActivity message = Robolectric.buildActivity(JPushMessageActivity.class, intent).setup().get();
        return shadowOf((WebView) message.findViewById(R.id.wv_notice_detail)).getLastLoadedUrl();
    }

    @Test
    public void openedNotificationsOpenTheirScreens() {
        // An opened notification titled 互动提醒 needs no extra and leads to the collect list with
        // data 发表, the same extra that makes that list show the user's own posts in the next test.
        Intent interact = notify(JPushInterface.ACTION_NOTIFICATION_OPENED, "互动提醒", null);
        assertEquals(InteractCollectActivity.class.getName(), interact.getComponent().getClassName());
        assertEquals("发表", interact.getSerializableExtra("data"));
        // The link points at the Backend's lollipop/page, which answers with the seeded page for
        // the given id.
        String link = System.getProperty("xzauto.server") + "lollipop/page?id=message1";
        Intent message = notify(JPushInterface.ACTION_NOTIFICATION_OPENED, "系统消息",
                "{\"type\": \"1\", \"data\": {\"link\": \"" + link + "\", \"msgid\": \"7\"}}");
        assertEquals(link, shownLink(message));
        // An extra that is not JSON still opens the message screen, but the WebView ends on
        // about:blank.
        assertEquals("about:blank", shownLink(notify(JPushInterface.ACTION_NOTIFICATION_OPENED, "系统消息", "not json")));
        // A notification that is only received, not opened, starts no activity.
        assertNull(notify(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "系统消息", null));
    }

    /**
     * convertView is null, so each call inflates a new row bound to the adapter's current item 0,
     * and a row fetched earlier keeps the data it was built with.
     */
    private static View row(ListView list) {
        return list.getAdapter().getView(0, null, list);
    }

    /**
     * Assumes the latest dialog's custom view is the EditText itself; an empty text still reaches
     * the positive button, which the first send uses to check the empty-content toast.
     */
    private static void send(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void ownPostsTakeActionsAndDelete() throws Exception {
        login("13800000000", "123456");
        ListView list = (ListView) Robolectric.buildActivity(InteractCollectActivity.class, new Intent().putExtra("data", "发表")).setup().get().findViewById(R.id.list);
        await(() -> list.getCount() == 1);
        // On the user's own post the report button reads 删除, while on others' posts it reads 举报,
        // as the next test checks.
        assertEquals("删除", ((TextView) row(list).findViewById(R.id.item_interact_tv_report)).getText().toString());
        row(list).findViewById(R.id.item_interact_tv_praise).performClick();
        // Praise is a toggle in the Backend, so this first press turns it on and the freshly built
        // row shows it selected.
        await(() -> row(list).findViewById(R.id.item_interact_tv_praise).isSelected());
        row(list).findViewById(R.id.item_interact_tv_comment).performClick();
        // Empty content is refused with the 请输入内容 toast and adds nothing, so the comment count
        // below grows only by the real comment.
        send("");
        awaitToast("请输入内容");
        send("保养很专业");
        ListView comments = (ListView) row(list).findViewById(R.id.item_interact_lv_comment);
        // The seeded post has one comment, so the new one makes 2.
        await(() -> ((ListView) row(list).findViewById(R.id.item_interact_lv_comment)).getCount() == 2);
        // Clicking an existing comment opens a reply aimed at it, and the Backend copies that
        // comment's author into replyName.
        comments.getAdapter().getView(0, null, comments).performClick();
        send("谢谢");
        await(() -> ((ListView) row(list).findViewById(R.id.item_interact_lv_comment)).getCount() == 3);
        ListView updated = (ListView) row(list).findViewById(R.id.item_interact_lv_comment);
        // The third row is the reply, shown as replier 回复 replied author：text.
        assertEquals("车友小王 回复 大众4S店：谢谢", ((TextView) updated.getAdapter().getView(2, null, updated)).getText().toString());
        // Here the same button deletes; the Backend allows delete only for the post's own author,
        // and the list empties.
        row(list).findViewById(R.id.item_interact_tv_report).performClick();
        await(() -> list.getCount() == 0);
    }

    @Test
    public void collectedPostsReportOpenDetailAndUncollect() throws Exception {
        login("13800000000", "123456");
        // Without the data extra the screen lists the posts this user has collected.
        ListView list = (ListView) Robolectric.setupActivity(InteractCollectActivity.class).findViewById(R.id.list);
        await(() -> list.getCount() == 1);
        View post = row(list);
        assertEquals("举报", ((TextView) post.findViewById(R.id.item_interact_tv_report)).getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable, which the seeded author's
        // name carries.
        assertNotNull(((TextView) post.findViewById(R.id.item_interact_tv_name)).getCompoundDrawables()[2]);
        assertTrue(post.findViewById(R.id.item_interact_tv_collect).isSelected());
        ((GridView) post.findViewById(R.id.item_interact_gv_image)).performItemClick(null, 0, 0);
        assertEquals(ImageBanner.class.getName(), awaitStarted().getComponent().getClassName());
        post.findViewById(R.id.item_interact_tv_report).performClick();
        // Reporting stores a record in the Backend's interact/report table; size 1 means exactly
        // one report was stored.
        await(() -> Backend.table("interact/report").size() == 1);

        // On the collect list the avatar opens the author's detail screen, while in that detail
        // screen the same avatar starts nothing.
        post.findViewById(R.id.item_interact_iv_avatar).performClick();
        Intent detailIntent = awaitStarted();
        assertEquals(InteractDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ListView detail = (ListView) Robolectric.buildActivity(InteractDetailActivity.class, detailIntent).setup().get().findViewById(R.id.list);
        await(() -> detail.getCount() == 1);
        row(detail).findViewById(R.id.item_interact_iv_avatar).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Uncollecting here removes the collect mark that the collect list is built from.
        row(detail).findViewById(R.id.item_interact_tv_collect).performClick();
        await(() -> !row(detail).findViewById(R.id.item_interact_tv_collect).isSelected());

        // The cached post view still sends the praise request, and the test then expects the list,
        // once fetched again, to be empty because the post is no longer collected.
        post.findViewById(R.id.item_interact_tv_praise).performClick();
        await(() -> list.getCount() == 0);
    }
}
