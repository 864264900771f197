/*
 * Assembles an article's web page as one HTML string, and gives helpers that map image links and
 * ids back to images. Each image tag is written with an id but no src; buildchangeImageSrcScript
 * later sets the src through that id. getImageHint and findPos turn a tapped /viewImg link back
 * into an index in the image list.
 */
package com.dormevio.zhiyue.android.model.transform;

import android.net.Uri;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.model.meta.article.ImageInfo;
import com.dormevio.zhiyue.android.utils.ImageUrlUtils;

import java.util.List;

/**
 * Builds an article's page: its title, its HTML, then its images. Each image starts empty under
 * the id of its key and links to /viewImg?img=<image id>; once fetched, a script swaps its file in.
 */
public class HtmlBuilder {
    public static String build(ArticleMeta article) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body><h2>");
        // The title is HTML-escaped. String.valueOf turns a null title into the text "null" rather
        // than throwing.
        html.append(TextUtils.htmlEncode(String.valueOf(article.getTitle()))).append("</h2>");
        // The body HTML is appended as-is, with no escaping.
        if (article.getContent().getHtml() != null) {
            html.append(article.getContent().getHtml());
        }
        for (ImageInfo image : article.getContent().getImageInfos()) {
            // The image id is URI-encoded for the query string, and the key is HTML-escaped for
            // the attribute. The img gets no src here, so it stays blank until the swap script
            // runs.
            html.append("<p><a href=\"/viewImg?img=").append(Uri.encode(image.getImageId())).append("\"><img id=\"")
                    .append(TextUtils.htmlEncode(ImageUrlUtils.getImageKey(image.getUrl()))).append("\" style=\"max-width:100%\"/></a></p>");
        }
        return html.append("</body></html>").toString();
    }

    /**
     * Reads the img parameter back from a tapped link; for example "/viewImg?img=a1" gives "a1",
     * and a link without it gives null.
     */
    public static String getImageHint(String url) {
        return Uri.parse(url).getQueryParameter("img");
    }

    /**
     * Returns 0 when the list is null or no id matches, so an unknown hint falls back to the first
     * image.
     */
    public static int findPos(String hint, List<ImageInfo> images) {
        for (int i = 0; images != null && i < images.size(); i++) {
            if (TextUtils.equals(hint, images.get(i).getImageId())) {
                return i;
            }
        }
        return 0;
    }

    public static String buildchangeImageSrcScript(String key, String src) {
        // Single quotes in key and src are backslash-escaped so each stays inside its JavaScript
        // string; for example key ab'c becomes ab\'c. If no element has that id, the script does
        // nothing.
        return "javascript:(function(){var img=document.getElementById('" + key.replace("'", "\\'") + "');if(img){img.src='" + src.replace("'", "\\'") + "';}})()";
    }
}
