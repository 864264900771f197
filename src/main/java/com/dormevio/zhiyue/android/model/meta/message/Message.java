/*
 * One message-center entry. Its type string decides which of the optional parts a row uses. The
 * nested classes carry the ids those rows need, such as an order id, a red packet id or a link's
 * message id. Every part is only read here, so any part that does not apply to a type stays null.
 */
package com.dormevio.zhiyue.android.model.meta.message;

import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.meta.user.User;

import java.util.List;

/**
 * A message of the user's message center. Its type names the kind of row it shows as; the parts
 * that kind opens (article, contrib, order, red packet, ...) are set only where they apply.
 */
public class Message {
    private String type;
    private String text;
    private User user;
    /**
     * Article and contrib are separate fields of the same type, so a row uses whichever one its
     * type calls for.
     */
    private VoArticleDetail article;
    private VoArticleDetail contrib;
    private Order order;
    private String itemId;
    /**
     * These parts are null for messages of other kinds, so callers must check them before reading.
     */
    private RedPacket redPacket;
    private String tabloidItemId;
    private FriendArticleUpdate friendArticleUpdate;
    private LinkMessage linkMessage;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public User getUser() {
        return user;
    }

    public VoArticleDetail getArticle() {
        return article;
    }

    public VoArticleDetail getContrib() {
        return contrib;
    }

    public Order getOrder() {
        return order;
    }

    public String getItemId() {
        return itemId;
    }

    public RedPacket getRedPacket() {
        return redPacket;
    }

    public String getTabloidItemId() {
        return tabloidItemId;
    }

    public FriendArticleUpdate getFriendArticleUpdate() {
        return friendArticleUpdate;
    }

    public LinkMessage getLinkMessage() {
        return linkMessage;
    }

    /**
     * Only the order's id, which is enough to open it.
     */
    public static class Order {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class RedPacket {
        private String redPacketId;

        public String getRedPacketId() {
            return redPacketId;
        }
    }

    /**
     * The update date is kept as a string, and nothing here parses it.
     */
    public static class FriendArticleUpdate {
        private String updateDate;

        public String getUpdateDate() {
            return updateDate;
        }
    }

    /**
     * A message that links onward. The link type decides how msgId, the article and the item list
     * are used. Any of them may be null.
     */
    public static class LinkMessage {
        private String linkType;
        private String msgId;
        private VoArticleDetail article;
        private List<String> items;

        public String getLinkType() {
            return linkType;
        }

        public String getMsgId() {
            return msgId;
        }

        public VoArticleDetail getArticle() {
            return article;
        }

        /**
         * Returned by reference and possibly null, so callers must check it before iterating.
         */
        public List<String> getItems() {
            return items;
        }
    }
}
