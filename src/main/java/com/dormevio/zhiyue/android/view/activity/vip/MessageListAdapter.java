/*
 * Turns a list of Message objects into list rows. Each message's type picks one of ten view types,
 * and therefore one holder subclass. A holder is built once per inflated row and stored as its
 * tag. getView resets the shared fields, then lets the holder's bind fill in the rest and attach
 * click listeners. openMessage records the clicked position in selectedItems so that row is drawn
 * activated, and setMessages clears those records. VipMessageCenterActivity supplies the list and
 * the back listener.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.ArticleLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The message center's rows: one holder per message kind (the message's type), each setting the
 * listeners that open its target. selectedItems holds the position of the message opened last.
 */
class MessageListAdapter extends BaseAdapter {
    /**
     * Implemented by the message center, whose onBack finishes it.
     */
    interface BackListener {
        void onBack();
    }

    /**
     * Order matters: a type's index is its view type, and index 0, "sender", also serves as the
     * fallback for unknown or null types. A new type needs an entry here and a case in
     * createHolder; getViewTypeCount grows with this list.
     */
    static final List<String> TYPES = Arrays.asList("sender", "action", "articleNotice", "contentNotice", "contrib",
            "friendArticleUpdate", "link", "order", "product", "redPacket");

    final Activity activity;
    final ZhiyueApplication zhiyueApplication;
    final ArticleLauncher articleOpener;
    /**
     * Positions added by openMessage stay until setMessages clears the set, so every row opened
     * since the last load is drawn activated. The entries are list indexes, not message ids.
     */
    final Set<Integer> selectedItems = new HashSet<>();
    BackListener backListener;
    /**
     * Never null: it starts empty and setMessages replaces null with an empty list, so getCount
     * can always call size.
     */
    List<Message> messages = new ArrayList<>();

    MessageListAdapter(Activity activity) {
        this.activity = activity;
        this.zhiyueApplication = (ZhiyueApplication) activity.getApplication();
        this.articleOpener = new ArticleLauncher(activity);
    }

    void setMessages(List<Message> messages) {
        // The caller's list is kept, not copied, so later changes to it appear only after the next
        // notifyDataSetChanged.
        this.messages = messages == null ? new ArrayList<Message>() : messages;
        // Old positions would point at different messages in the new list, so the activated marks
        // are dropped.
        selectedItems.clear();
        notifyDataSetChanged();
    }

    void openMessage(Message message, int position) {
        // The position is recorded before opening, so the row turns activated at once; a message
        // without an article is still marked but opens nothing.
        selectedItems.add(position);
        notifyDataSetChanged();
        if (message.getArticle() != null) {
            articleOpener.openArticle(message.getArticle().getId(), false, 1);
        }
    }

    /**
     * Builds a fresh ArticleLauncher on the given activity instead of reusing articleOpener;
     * codeBlackList is passed through unchanged.
     */
    void openContrib(Activity activity, VoArticleDetail contrib, int codeBlackList) {
        new ArticleLauncher(activity).openContrib(contrib.getId(), codeBlackList);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when setMessages swaps the list.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView recycles rows only within one view type, so each holder kind gets its own pool;
        // this count must cover every index getItemViewType can return.
        return TYPES.size();
    }

    @Override
    public int getItemViewType(int position) {
        // indexOf returns -1 for a type that is not in TYPES, or is null, and max turns that into
        // 0, the sender holder; for example "order" maps to 7 and "poll" maps to 0.
        return Math.max(0, TYPES.indexOf(messages.get(position).getType()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageHolder holder;
        // A holder is made only when a new row is inflated; a recycled convertView always has the
        // same view type, so its tag already holds the right holder subclass.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.vip_message_item, parent, false);
            holder = createHolder(getItemViewType(position), convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageHolder) convertView.getTag();
        }
        Message message = messages.get(position);
        holder.text.setText(message.getText());
        // The title and the items are hidden, and the avatar and name are reset, on every call,
        // because a recycled view keeps the previous message's state; bind then shows only what
        // its kind needs.
        holder.title.setVisibility(View.GONE);
        holder.items.setVisibility(View.GONE);
        boolean hasUser = message.getUser() != null;
        holder.avatar.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        // Passing null clears the name left on the row by an earlier message that had a user.
        holder.name.setText(hasUser ? message.getUser().getName() : null);
        holder.bind(message, position);
        // Marks rows opened through openMessage since the last setMessages.
        convertView.setActivated(selectedItems.contains(position));
        return convertView;
    }

    MessageHolder createHolder(int type, View view) {
        // type comes from getItemViewType, so it is always a valid index; "sender" and any index
        // without its own case fall to the default.
        switch (TYPES.get(type)) {
            case "action":
                return new ActionMessageHolder(this, view);
            case "articleNotice":
                return new ArticleNoticeHolder(this, view);
            case "contentNotice":
                return new ContentNoticeHolder(this, view);
            case "contrib":
                return new ContribMessageHolder(this, view);
            case "friendArticleUpdate":
                return new FriendArticleUpdateHolder(this, view);
            case "link":
                return new LinkMessageHolder(this, view);
            case "order":
                return new OrderMessageHolder(this, view);
            case "product":
                return new ProductMessageHolder(this, view);
            case "redPacket":
                return new RedPacketMessageHolder(this, view);
            default:
                return new SenderMessageHolder(this, view);
        }
    }

    /**
     * Holds the row's common views, looked up once per inflated row; subclasses reuse them on
     * every bind and reach the adapter through outer.
     */
    abstract static class MessageHolder {
        final MessageListAdapter outer;
        final View view;
        final ImageView avatar;
        final TextView name;
        final TextView text;
        final TextView title;
        final LinearLayout items;

        MessageHolder(MessageListAdapter outer, View view) {
            this.outer = outer;
            this.view = view;
            this.avatar = view.findViewById(R.id.message_avatar);
            this.name = view.findViewById(R.id.message_name);
            this.text = view.findViewById(R.id.message_text);
            this.title = view.findViewById(R.id.message_title);
            this.items = view.findViewById(R.id.message_items);
        }

        abstract void bind(Message message, int position);

        /**
         * Makes the title visible again after getView hid it.
         */
        void showTitle(CharSequence text) {
            title.setText(text);
            title.setVisibility(View.VISIBLE);
        }

        /**
         * A null article leaves the title hidden, as getView left it.
         */
        void showArticleTitle(VoArticleDetail article) {
            if (article != null) {
                showTitle(article.getTitle());
            }
        }
    }

    static class ActionMessageHolder extends MessageHolder {
        ActionMessageHolder(MessageListAdapter outer, View view) {
            super(outer, view);
        }

        @Override
        void bind(Message message, int position) {
            // The whole row and the title each get their own listener, both given the position;
            // the title shows a fixed label rather than message text.
            view.setOnClickListener(new MessageActionClickListener(this, message, position));
            showTitle(outer.activity.getString(R.string.message_open));
            title.setOnClickListener(new MessageActionTapListener(this, message, position));
            avatar.setOnClickListener(new MessageUserProfileClickListener(this, message));
        }
    }

    static class ArticleNoticeHolder extends MessageHolder {
        ArticleNoticeHolder(MessageListAdapter outer, View view) {
            super(outer, view);
        }

        @Override
        void bind(Message message, int position) {
            showArticleTitle(message.getArticle());
            view.setOnClickListener(new MessageArticleNoticeClickListener(this, message));
            avatar.setOnClickListener(new MessageUserProfileShowListener(this, message));
        }
    }

    static class ContentNoticeHolder extends MessageHolder {
        ContentNoticeHolder(MessageListAdapter outer, View view) {
            super(outer, view);
        }

        @Override
        void bind(Message message, int position) {
            // The contribution, when present, supplies the title in preference to the article.
            showArticleTitle(message.getContrib() != null ? message.getContrib() : message.getArticle());
            view.setOnClickListener(new MessageContentNoticeClickListener(this, message));
            avatar.setOnClickListener(new MessageUserProfileOpenListener(this, message));
        }
    }

    static class ContribMessageHolder extends MessageHolder {
        ContribMessageHolder(MessageListAdapter outer, View view) {
            super(outer, view);
        }

        @Override
        void bind(Message message, int position) {
            // Hidden after getView showed it for messages with a user, so these rows never show an
            // avatar.
            avatar.setVisibility(View.GONE);
            view.setOnClickListener(new MessageContribArticleClickListener(this, message));
            showArticleTitle(message.getContrib() != null ? message.getContrib() : message.getArticle());
            title.setOnClickListener(new MessageContribArticleTapListener(this, message));
        }
    }

    static class FriendArticleUpdateHolder extends MessageHolder {
        FriendArticleUpdateHolder(MessageListAdapter outer, View view) {
            super(outer, view);
        }

        @Override
        void bind(Message message, int position) {
            // The avatar is always hidden for this kind; only the row itself takes clicks.
            avatar.setVisibility(View.GONE);
            view.setOnClickListener(new MessageFriendArticleUpdateClickListener(this, message, outer.activity));
        }
    }

    static class LinkMessageHolder extends MessageHolder {
        Message.LinkMessage linkMessage;

        LinkMessageHolder(MessageListAdapter outer, View view) {
            super(outer, view);
        }

        @Override
        void bind(Message message, int position) {
            // Kept in a field that is overwritten on each bind of this recycled row.
            linkMessage = message.getLinkMessage();
            if (message.getUser() != null) {
                avatar.setOnClickListener(new UserIdProfileClickListener(this, message.getUser().getUserId()));
            }
            // The item views from the previous binding are removed first; with no link data the
            // row keeps no items, and the container stays hidden as getView left it.
            items.removeAllViews();
            if (linkMessage == null || linkMessage.getItems() == null) {
                return;
            }
            // One listener is shared by all items, and each item's click passes its own index; for
            // example, tapping the third link calls onRVItemClick with 2.
            final MessageLinkClickListener listener = new MessageLinkClickListener(this, outer);
            for (int i = 0; i < linkMessage.getItems().size(); i++) {
                TextView item = new TextView(outer.activity);
                item.setText(linkMessage.getItems().get(i));
                // setPadding takes pixels, so the 8 is not scaled by screen density.
                item.setPadding(0, 8, 0, 8);
                // The anonymous class needs an effectively final copy, because i keeps changing in
                // the loop.
                final int index = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRVItemClick(items, v, index);
                    }
                });
                items.addView(item);
            }
            // Reached only when the item list is non-null, so the container also becomes visible
            // when that list is empty.
            items.setVisibility(View.VISIBLE);
        }
    }

    static class OrderMessageHolder extends MessageHolder {
        OrderMessageHolder(MessageListAdapter outer, View view) {
            super(outer, view);
        }

        @Override
        void bind(Message message, int position) {
            view.setOnClickListener(new MessageOrderOpenClickListener(this, message));
            // As with the action holder, the title shows a fixed label and has its own listener,
            // separate from the row's.
            showTitle(outer.activity.getString(R.string.message_order_detail));
            title.setOnClickListener(new MessageOrderDetailClickListener(this, message));
            avatar.setOnClickListener(new MessageSenderProfileOpenListener(this, message));
        }
    }

    static class ProductMessageHolder extends MessageHolder {
        ProductMessageHolder(MessageListAdapter outer, View view) {
            super(outer, view);
        }

        @Override
        void bind(Message message, int position) {
            view.setOnClickListener(new MessageProductDetailClickListener(this, message));
            avatar.setOnClickListener(new MessageUserProfileTapListener(this, message));
        }
    }

    static class RedPacketMessageHolder extends MessageHolder {
        RedPacketMessageHolder(MessageListAdapter outer, View view) {
            super(outer, view);
        }

        @Override
        void bind(Message message, int position) {
            view.setOnClickListener(new MessageRedPacketClickListener(this, message));
            avatar.setOnClickListener(new MessageSenderClickListener(this, message));
        }
    }

    static class SenderMessageHolder extends MessageHolder {
        SenderMessageHolder(MessageListAdapter outer, View view) {
            super(outer, view);
        }

        @Override
        void bind(Message message, int position) {
            // Rows of this kind, including every unknown type, only react to taps on the avatar.
            avatar.setOnClickListener(new MessageSenderProfileClickListener(this, message, outer.activity));
        }
    }
}
