/*
 * Opens a Rong IM conversation screen whose type, target and title all come from the launching
 * intent's data URI. initViews reads these, sets the title bar and turns on the new-message icon.
 * loadData only colours the status bar, and no presenter is attached.
 */
package com.alneto.motwonhomeyh.businessmodel.chat;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.utils.AlexStatusBarUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ConversationActivity extends BaseActivity {

    private Conversation.ConversationType mConversationType;

    String rongId;
    String groupName = "";


    @Override
    protected void initViews() {
        // The intent must carry a data URI. The last path segment is upper-cased with Locale.US
        // (so "group" gives GROUP on any device locale) and must match a ConversationType
        // constant, or valueOf throws IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData()
        .getLastPathSegment().toUpperCase(Locale.US));
        rongId = getIntent().getData().getQueryParameter("targetId");
        // Both branches show the same title query parameter; only a GROUP conversation also keeps
        // it in groupName.
        if (mConversationType.equals(Conversation.ConversationType.GROUP)){
            groupName = getIntent().getData().getQueryParameter("title");
            initTitle(true, true, groupName);
        }else {
            initTitle(true, true, getIntent().getData().getQueryParameter("title"));
        }
        RongIM.getInstance().enableNewComingMessageIcon(true);

    }

    @Override
    protected void loadData() {
        AlexStatusBarUtils.setStatusColor(this, mContext.getResources().getColor(R.color.top_color));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_conversation;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

}
