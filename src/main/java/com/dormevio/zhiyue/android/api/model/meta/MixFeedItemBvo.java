/*
 * Holds one feed entry as Gson fills it: a type code plus one field for each kind of payload.
 * Fields that the JSON leaves out stay null, so readers should check getType against the TYPE_
 * constants before using a payload.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;

/**
 * One card of the mixed feed: its type says which of article, subject, multiSubject, multiUser
 * it carries; from and postion say where it was shown, feedInfo what tracking reports.
 */
public class MixFeedItemBvo {
    /**
     * The values of type run from 1 to 6. There is no constant for 0, which is the value type
     * holds when the JSON leaves it out.
     */
    public static final int TYPE_ANSWER = 1;
    public static final int TYPE_SUBJECT = 2;
    public static final int TYPE_MULTI_SUBJECT = 3;
    public static final int TYPE_MULTI_USER = 4;
    public static final int TYPE_MULTI_LABEL = 5;
    public static final int TYPE_QUESTION = 6;

    private int type;
    private String from;
    /**
     * Spelled the way the JSON key spells it; Gson matches fields by name, so renaming the field
     * would stop it from being filled.
     */
    private int postion;
    private FeedInfo feedInfo;
    private ClipMeta clipMeta;
    private VoArticleDetail article;
    private TopicListBean subject;
    /**
     * Also a VoArticleDetail, but read from the dynamic key, separately from article.
     */
    private VoArticleDetail dynamic;
    private MultiSubjectBvo multiSubject;
    private MultiUserBvo multiUser;

    public int getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public int getPostion() {
        return postion;
    }

    public FeedInfo getFeedInfo() {
        return feedInfo;
    }

    public ClipMeta getClipMeta() {
        return clipMeta;
    }

    public VoArticleDetail getArticle() {
        return article;
    }

    public TopicListBean getSubject() {
        return subject;
    }

    public VoArticleDetail getDynamic() {
        return dynamic;
    }

    public MultiSubjectBvo getMultiSubject() {
        return multiSubject;
    }

    public MultiUserBvo getMultiUser() {
        return multiUser;
    }

    public static class FeedInfo {
        private String feedId;
        private int position;

        public String getFeedId() {
            return feedId;
        }

        public int getPosition() {
            return position;
        }
    }
}
