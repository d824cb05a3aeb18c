/*
 * Lists system messages taken from the app-wide unread list and opens each one in a dialog.
 * initData observes AppApplication.sysMsgUnreadList, turns each element not already held into a
 * Message with toMessage, and appends it to mMessages. Elements are matched to held messages with
 * find, which compares sources. Opening a message with showMessage marks it read the first time,
 * redraws the rows, and publishes a copy of the unread list without its source. mMessages is never
 * cleared, so an opened message stays on screen, labelled as read.
 */
package com.selviro.ysframework.ui.me.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.databinding.DialogSystemMsgBinding;
import com.selviro.ysframework.databinding.SystemMessageActivityBinding;
import com.selviro.ysframework.databinding.SystemMessageItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息：列出未读消息，打开后标为已读并从未读列表中移除
 */
public final class SystemMessageActivity extends AppActivity {

    /**
     * 一条消息。未读列表里的元素可以是 JSON 文本、Map 或有这些字段的对象，纯文本作为内容
     */
    static final class Message {
        /**
         * Filled by Gson from a JSON object with matching keys; any of them can stay null, and a
         * plain-text message has only content set.
         */
        String title;
        String content;
        String date;
        String image;

        /**
         * Transient, so Gson neither reads nor writes it; it keeps the original list element,
         * which find matches and showMessage removes from the unread list.
         */
        transient Object source;
        /**
         * Local to this screen: it starts false for every Message built here and is not stored
         * anywhere else.
         */
        transient boolean read;
    }

    /**
     * One Gson instance shared by every toMessage call.
     */
    private static final Gson GSON = new Gson();

    /**
     * Grows across observer callbacks and is handed to the adapter each time, so adapter rows and
     * this list hold the same Message objects.
     */
    private final List<Message> mMessages = new ArrayList<>();
    private MessageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.system_message_activity;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the content view, which is the inflated root of
        // system_message_activity.
        SystemMessageActivityBinding binding = SystemMessageActivityBinding.bind(getContentView().getChildAt(0));
        mAdapter = new MessageAdapter(this);
        // The clicked position indexes the adapter's data, which is mMessages.
        mAdapter.setOnItemClickListener((recyclerView, itemView, position) -> showMessage(mAdapter.getItem(position)));
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Runs with the current value and again on each later change, including the change
        // showMessage publishes.
        AppApplication.sysMsgUnreadList.observe(this, list -> {
            if (list == null) {
                return;
            }
            for (Object o : list) {
                // Skips elements that already have a Message, so a repeated callback does not add
                // duplicate rows or reset read flags.
                if (find(o) == null) {
                    mMessages.add(toMessage(o));
                }
            }
            mAdapter.setData(mMessages);
        });
    }

    /**
     * Linear search calling equals on each stored source; returns null when nothing matches.
     */
    private Message find(Object source) {
        for (Message message : mMessages) {
            if (message.source.equals(source)) {
                return message;
            }
        }
        return null;
    }

    /**
     * A String is parsed as JSON; any other object is turned into a JSON tree by Gson. Only a JSON
     * object is mapped onto Message, so text such as a bare word or a JSON array becomes the
     * content of a plain message.
     */
    private static Message toMessage(Object o) {
        Message message = null;
        try {
            JsonElement json = o instanceof String ? JsonParser.parseString((String) o) : GSON.toJsonTree(o);
            if (json.isJsonObject()) {
                message = GSON.fromJson(json, Message.class);
            }
        } catch (JsonParseException e) {
            // 不是 JSON，按纯文本处理
        }
        // Covers both a parse failure and a non-object result: the element's String.valueOf text
        // becomes the content, and title, date and image stay null.
        if (message == null) {
            message = new Message();
            message.content = String.valueOf(o);
        }
        // Set on every path, so the message can be matched and removed later.
        message.source = o;
        return message;
    }

    /**
     * Shows the message in a dialog, then updates the read state and the shared unread list the
     * first time the message is opened.
     */
    private void showMessage(Message message) {
        DialogSystemMsgBinding binding = DialogSystemMsgBinding.inflate(getLayoutInflater());
        binding.msgTitle.setText(message.title);
        binding.msgDate.setText(message.date);
        binding.msgDesc.setText(message.content);
        // Hides the dialog image when the message has no image.
        loadImage(binding.msgImg, message.image);
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContentView(binding.getRoot());
        // The read button only closes the dialog; the read state has already been set below.
        binding.msgRead.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

        // Later openings of the same message only show the dialog again.
        if (!message.read) {
            message.read = true;
            mAdapter.notifyDataSetChanged();
            // A new list is built and set, so the LiveData gets a new value and its current list
            // object is not changed in place.
            List<Object> unread = new ArrayList<>();
            if (AppApplication.sysMsgUnreadList.getValue() != null) {
                unread.addAll(AppApplication.sysMsgUnreadList.getValue());
            }
            // remove(Object) drops the first element equal to the source; if none matches, the
            // same elements are published again.
            unread.remove(message.source);
            AppApplication.sysMsgUnreadList.setValue(unread);
        }
    }

    /**
     * Visibility is set on every call so a recycled row or dialog does not keep a previous image
     * slot; null and "" both hide the view.
     */
    private static void loadImage(ImageView view, String image) {
        view.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(image)) {
            Glide.with(view).load(image).into(view);
        }
    }

    private static final class MessageAdapter extends AppAdapter<Message> {

        private MessageAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        /**
         * Binds one message row: title, content, date, image and a read or unread label.
         */
        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final SystemMessageItemBinding mBinding;

            private ViewHolder() {
                super(R.layout.system_message_item);
                mBinding = SystemMessageItemBinding.bind(getItemView());
            }

            @Override
            public void onBindView(int position) {
                Message message = getItem(position);
                mBinding.msgTitle.setText(message.title);
                mBinding.msgDesc.setText(message.content);
                mBinding.msgDate.setText(message.date);
                loadImage(mBinding.msgImg, message.image);
                // The label and its colour follow the local read flag: grey read text, or red
                // unread text.
                mBinding.msgRead.setText(message.read ? R.string.sys_msg_read : R.string.sys_msg_unread);
                mBinding.msgRead.setTextColor(ContextCompat.getColor(getContext(),
                        message.read ? R.color.color_999999 : R.color.common_accent_red_color));
            }
        }
    }
}
