/*
 * Every server call goes through get or post, which build the request, and through request, which
 * opens the connection, sends the signed-in user's id as X-User, and turns the answer into text or
 * an exception. Gson then maps the text to the type asked for. The user, the app clips and the
 * second-hand categories sit in volatile fields, so a write on a task thread is seen by the main
 * thread. Feature methods only name a path and pass name, value pairs. Null values are dropped, so
 * a null argument means that parameter is not sent.
 */
package com.dormevio.zhiyue.android.model;

import android.app.Activity;

import com.dormevio.zhiyue.android.api.client.ApiErrors.ApiException;
import com.dormevio.zhiyue.android.api.client.config.ServerHost;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandType;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandsListItems;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.main.MainMenu;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.apache.http.HttpException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * The app's data: every call is an HTTP request with JSON in and out to the server at
 * ServerHost.host. Calls block, so they run in tasks; the signed-in user and the app's clips are
 * kept here once loaded.
 */
public class ZhiyueModel {
    /**
     * Gson is thread-safe, so this one instance serves every call, concurrent tasks included.
     */
    final Gson gson = new Gson();
    /**
     * Starts as the anonymous user, and setUser puts an anonymous user in place of null.
     */
    private volatile User user = User.anonymousUser();
    private volatile ClipMetaList appClips = new ClipMetaList();

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        // Passing null falls back to a fresh anonymous user instead of storing null.
        this.user = user == null ? User.anonymousUser() : user;
    }

    /** Signs in at the server; the user it answers becomes the current user. */
    public User login(String name, String password) throws HttpException, ApiException {
        // A failed sign-in throws before setUser runs, so the previous user stays current.
        User signedIn = post("/api/user/login", User.class, "name", name, "password", password);
        setUser(signedIn);
        return signedIn;
    }

    /** The clips loaded last, empty before the first load. */
    public ClipMetaList getAppClips() {
        return appClips;
    }

    /** Loads the app's clips from the server and keeps them. */
    public ClipMetaList loadAppClips() throws HttpException, ApiException {
        ClipMetaList clips = get("/api/app/clips", ClipMetaList.class);
        // An empty or null body makes Gson return null, and an empty list takes its place.
        appClips = clips == null ? new ClipMetaList() : clips;
        return appClips;
    }

    /** GET path?params; params are name, value pairs; the body is read as type. */
    public <T> T get(String path, Type type, Object... params) throws HttpException, ApiException {
        // Example: get(p, T, "type", 2, "q", null) requests p?type=2; when no pair has a value, no
        // "?" is added.
        String query = query(params);
        return gson.fromJson(request("GET", path + (query.isEmpty() ? "" : "?" + query), null), type);
    }

    /** POST path with params as a JSON object; the body is read as type. */
    public <T> T post(String path, Type type, Object... params) throws HttpException, ApiException {
        JsonObject body = new JsonObject();
        // Walks name, value pairs; a trailing name with no value is ignored because i + 1 must be
        // in range.
        for (int i = 0; i + 1 < params.length; i += 2) {
            Object value = params[i + 1];
            // Null values are left out of the body rather than sent as JSON null.
            if (value == null) {
                continue;
            }
            // toJsonTree keeps the structure: a List becomes a JSON array and a Map a JSON object,
            // while names are turned into strings.
            body.add(String.valueOf(params[i]), gson.toJsonTree(value));
        }
        return gson.fromJson(request("POST", path, body.toString()), type);
    }

    /** The user's id for requests, or "" when anonymous. */
    protected String userId() {
        User current = user;
        // Reads the volatile field once, so both checks see the same user even if another thread
        // changes it.
        return current.isAnonymous() || current.getUserId() == null ? "" : current.getUserId();
    }

    /**
     * Skips null values and form-encodes names and values as UTF-8, for example ("q", "a b") gives
     * q=a+b.
     */
    private static String query(Object... params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] == null) {
                continue;
            }
            // The separator goes in before every pair but the first, so a skipped null leaves no
            // stray '&'.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(String.valueOf(params[i]), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(params[i + 1]), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private String request(String method, String path, String body) throws HttpException, ApiException {
        try {
            // The path already carries any query string, and the server address comes from
            // ServerHost.host as host:port.
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + ServerHost.host + path).openConnection();
            connection.setRequestMethod(method);
            // Both waits are 10000 ms; a timeout surfaces as an IOException, and so as an
            // HttpException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            String current = userId();
            // Anonymous requests carry no X-User header at all.
            if (!current.isEmpty()) {
                connection.setRequestProperty("X-User", current);
            }
            // Only post passes a body and get passes none; doOutput must be set before the output
            // stream is opened.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // try-with-resources closes the stream, which completes the body before the
                // response is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // A status below 400 reads the normal stream. 400 and above read the error stream,
            // which may be null; read turns null into an empty string.
            String text = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (status >= 400) {
                String message = text;
                try {
                    // Example: a 404 whose body is {"message":"no order"} throws ApiException(404,
                    // "no order"). A body that is not JSON, or has no message, is used whole.
                    message = JsonParser.parseString(text).getAsJsonObject().get("message").getAsString();
                } catch (RuntimeException ignored) {
                    // not the server's JSON: keep the body as the message
                }
                throw new ApiException(status, message);
            }
            return text;
        } catch (IOException e) {
            // The ApiException thrown above is not an IOException, so it passes through unwrapped.
            // Callers can therefore tell network failures from errors the server reports.
            throw new HttpException(String.valueOf(e.getMessage()), e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies 4096-byte chunks until the end of the stream. Decoding happens once at the end,
        // so a UTF-8 character split across two chunks stays whole.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    // ---- orders ----
    public List<OrderOrderMeta> queryOrders(int type) throws HttpException, ApiException {
        // The anonymous TypeToken subclass keeps the List element type, which List.class would
        // lose, so Gson builds OrderOrderMeta objects rather than maps.
        return get("/api/order/list", new TypeToken<List<OrderOrderMeta>>() {
        }.getType(), "type", type);
    }

    public OrderOrderMeta queryOrder(String orderId) throws HttpException, ApiException {
        // A null orderId drops the parameter, so the path is sent with no query.
        return get("/api/order/get", OrderOrderMeta.class, "orderId", orderId);
    }

    public ActionMessage updateOrder(String orderId, String status, String remark) throws HttpException, ApiException {
        // Only non-null fields are sent, so a null remark is left out of the body.
        return post("/api/order/update", ActionMessage.class, "orderId", orderId, "status", status, "remark", remark);
    }

    public OrderOrderMeta confirmOrder(String orderId) throws HttpException, ApiException {
        return post("/api/order/confirm", OrderOrderMeta.class, "orderId", orderId);
    }

    public OrderOrderMeta appealOrder(String orderId, String reason) throws HttpException, ApiException {
        return post("/api/order/appeal", OrderOrderMeta.class, "orderId", orderId, "reason", reason);
    }

    public OrderRemoveMeta removeOrder(String itemId, String type) throws HttpException, ApiException {
        return post("/api/order/delete", OrderRemoveMeta.class, "itemId", itemId, "type", type);
    }
    // ---- end orders ----

    // ---- article ----
    public ArticleMeta getArticle(String articleId) throws HttpException, ApiException {
        return get("/api/article/get", ArticleMeta.class, "articleId", articleId);
    }

    public ArticleBvo getRecommendArticle(String articleId) throws HttpException, ApiException {
        return get("/api/article/recommend", ArticleBvo.class, "articleId", articleId);
    }

    public ActionMessage logArticleAction(String type, String value, String articleId, String itemId, String clipId, String entry) throws HttpException, ApiException {
        // Each null argument is left out of the body, so callers may pass only the ids they have.
        return post("/api/article/log", ActionMessage.class, "type", type, "value", value, "articleId", articleId, "itemId", itemId, "clipId", clipId, "entry", entry);
    }

    public ActionMessage shareArticle(String articleId, String text) throws HttpException, ApiException {
        return post("/api/article/share", ActionMessage.class, "articleId", articleId, "text", text);
    }

    public ActionMessage deleteDraft(String draftId) throws HttpException, ApiException {
        return post("/api/draft/delete", ActionMessage.class, "draftId", draftId);
    }

    public ActionMessage updateDraft(String draftId, String title) throws HttpException, ApiException {
        return post("/api/draft/update", ActionMessage.class, "draftId", draftId, "title", title);
    }

    public List<ArticleComment> getComments(String articleId) throws HttpException, ApiException {
        return get("/api/comment/list", new TypeToken<List<ArticleComment>>() {
        }.getType(), "articleId", articleId);
    }

    public ActionMessage commentArticle(String articleId, String articleItemId, String commentId, String text, boolean anonymous, List<String> imageIds, int commentType, String areaId, String entry) throws HttpException, ApiException {
        // Primitive arguments are boxed and always sent, for example anonymous false and
        // commentType 0. imageIds goes as a JSON array, and a null list is left out.
        return post("/api/comment/add", ActionMessage.class, "articleId", articleId, "itemId", articleItemId, "commentId", commentId, "text", text, "anonymous", anonymous, "imageIds", imageIds, "commentType", commentType, "areaId", areaId, "entry", entry);
    }

    public ActionMessage commentGrab(String articleId) throws HttpException, ApiException {
        return post("/api/comment/grab", ActionMessage.class, "articleId", articleId);
    }

    /** Uploads an image file; the answer's extra is the image's id. */
    public ActionMessage uploadImage(String path) throws HttpException, ApiException {
        // The file is read fully into memory and sent Base64-encoded in the JSON body; a 3-byte
        // file becomes a 4-character string.
        return post("/api/image/upload", ActionMessage.class, "data", fileData(path));
    }

    public ArticleComment uploadAudio(String audioFile, int commentType, long duration, String articleId, String commentId, String text, String areaId, String entry) throws HttpException, ApiException {
        // The audio is sent the same way as images, inline as Base64 alongside the comment fields;
        // duration and commentType are always sent.
        return post("/api/audio/upload", ArticleComment.class, "data", fileData(audioFile), "commentType", commentType, "duration", duration, "articleId", articleId, "commentId", commentId, "text", text, "areaId", areaId, "entry", entry);
    }

    private static String fileData(String path) throws HttpException {
        try {
            // A missing or unreadable file becomes an HttpException before any request is made.
            return Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(path)));
        } catch (IOException e) {
            throw new HttpException(String.valueOf(e.getMessage()), e);
        }
    }
    // ---- end article ----
    // ---- shop ----
    /** The shop item's products: online, offline and group-buy ones as asked, sorted by sortType ("1": creation time) in sortOrder ("1": newest first). */
    public List<OrderProductMeta> queryProducts(String itemId, boolean online, boolean offline, boolean group,
            String sortType, String sortOrder, String categoryId, String brandId) throws HttpException, ApiException {
        // Booleans are sent as text, for example online=true&offline=false; null sort, category or
        // brand ids are left out.
        return get("/api/shop/products", new TypeToken<List<OrderProductMeta>>() {
        }.getType(), "itemId", itemId, "online", online, "offline", offline, "group", group, "sortType", sortType,
                "sortOrder", sortOrder, "categoryId", categoryId, "brandId", brandId);
    }

    /** Applies action ("online", "offline" or "untop") to the products; ids maps product id to item id. */
    public ActionMessage updateProducts(Map<String, String> ids, String action) throws HttpException, ApiException {
        // ids goes as a JSON object of product id to item id, for example {"p1":"i1"}.
        return post("/api/shop/products/update", ActionMessage.class, "ids", ids, "action", action);
    }

    /** Pins the product to the head of its item's list (top) or unpins it. */
    public ActionMessage updateProduct(String itemId, String productId, boolean top) throws HttpException, ApiException {
        return post("/api/shop/product/top", ActionMessage.class, "itemId", itemId, "productId", productId, "top", top);
    }
    // ---- end shop ----

    // ---- region ----
    private volatile List<SecondHandType> secondHandTypes = new ArrayList<>();

    /** A page of the portal's regions, nearest to lbs ("lng,lat") first; keyword narrows them by name. */
    public PortalRegions getPortalRegions(String appId, String lbs, String keyword, String offset) throws HttpException, ApiException {
        // A null keyword or lbs is simply not sent.
        return get("/api/region/list", PortalRegions.class, "appId", appId, "lbs", lbs, "keyword", keyword, "offset", offset);
    }

    public PortalRegion setPortalRegion(String regionId) throws HttpException, ApiException {
        return post("/api/region/set", PortalRegion.class, "regionId", regionId);
    }

    public SecondHandsListItems getSecondHands(String clipId, String typeId, String areaId, int tradeType, String sortId, boolean isNew, boolean extraOption, int minPrice, int maxPrice, int size, int offset) throws HttpException, ApiException {
        // Passes null as keyword, which selects the list path and drops the keyword parameter.
        return searchSecondHands(null, clipId, typeId, areaId, tradeType, sortId, isNew, extraOption, minPrice, maxPrice, size, offset);
    }

    /** Like getSecondHands, narrowed to the goods whose title holds keyword. */
    public SecondHandsListItems searchSecondHands(String keyword, String clipId, String typeId, String areaId, int tradeType, String sortId, boolean isNew, boolean extraOption, int minPrice, int maxPrice, int size, int offset) throws HttpException, ApiException {
        // The path depends only on whether keyword is null, so an empty keyword still goes to the
        // search path. Numbers are always sent, so a minPrice of 0 goes as 0.
        return get(keyword == null ? "/api/second/list" : "/api/second/search", SecondHandsListItems.class,
                "keyword", keyword, "clipId", clipId, "typeId", typeId, "areaId", areaId, "tradeType", tradeType, "sortId", sortId,
                "isNew", isNew, "extraOption", extraOption, "minPrice", minPrice, "maxPrice", maxPrice, "size", size, "offset", offset);
    }

    /** Loads and keeps the second-hand categories of a clip; true once they are held. */
    public Boolean getAllSecondHandTypes(String clipId) throws HttpException, ApiException {
        List<SecondHandType> types = get("/api/second/types",
                new TypeToken<List<SecondHandType>>() {
                }.getType(), "clipId", clipId);
        // The whole list is replaced in one write to the volatile field, so readers see either the
        // old list or the new one; a null answer becomes an empty list.
        secondHandTypes = types == null ? new ArrayList<>() : types;
        // Always true when it returns; failures arrive as exceptions instead.
        return Boolean.TRUE;
    }

    /** The categories held. */
    public List<IdNameMeta> getSortList() {
        // Returns a copy, so callers may change it without touching the held list.
        return new ArrayList<IdNameMeta>(secondHandTypes);
    }

    /** A category's sub-categories, after an entry with the category's own id and name for all of it. */
    public List<IdNameMeta> getSortSubList(String typeId) {
        List<IdNameMeta> items = new ArrayList<>();
        // Example: with a type {id "3", children a and b}, getSortSubList("3") gives [("3", name),
        // a, b]. An unknown id gives an empty list, and a duplicated id adds its entries again.
        for (SecondHandType type : secondHandTypes) {
            if (type.getId().equals(typeId)) {
                items.add(new IdNameMeta(type.getId(), type.getName()));
                if (type.getChildren() != null) {
                    items.addAll(type.getChildren());
                }
            }
        }
        return items;
    }
    // ---- end region ----

    // ---- help ----

    /** Saves the user's contact for help posts. */
    public Contact saveContact(String name, String phone)
            throws HttpException, ApiException {
        return post("/api/help/contact", Contact.class, "name", name, "phone", phone);
    }

    /** Posts a help post; the answer's message is the new post's id. */
    public ActionMessage postHelp(
            TougaoDraft draft) throws HttpException, ApiException {
        // draft must not be null; its null fields are left out of the body.
        return post("/api/help/post", ActionMessage.class,
                "title", draft.getTitle(), "description", draft.getDescription(), "address", draft.getAddress(),
                "addressType", draft.getAddressType(), "coordinates", draft.getCoordinates());
    }

    // ---- nav ----
    public MainMenu loadMainMenu() throws HttpException, ApiException {
        // There are no parameters, so the request is the bare path.
        return get("/api/app/menu", MainMenu.class);
    }

    /**
     * Each element's type field decides which payload is set; Gson fills every field it finds.
     */
    public List<MixFeedItemBvo> getMixFeed() throws HttpException, ApiException {
        return get("/api/feed/mix", new TypeToken<List<MixFeedItemBvo>>() {
        }.getType());
    }

    /**
     * Runs on the calling thread and blocks; JiaoyouController calls it inside a task.
     */
    public List<JiaoyouItemsBean> getDatingItems() throws HttpException, ApiException {
        return get("/api/dating/items", new TypeToken<List<JiaoyouItemsBean>>() {
        }.getType());
    }

    /** Asks in the background what the server says about a dating user; the answer is an ActionMessage. */
    public void datingAboutUser(Activity activity, String userId, AsyncTaskHelper.ActionCallback callback) {
        // Returns at once; the GET runs in the task, and its answer or error goes to callback.
        AsyncTaskHelper.run(() -> get("/api/dating/about", ActionMessage.class, "userId", userId), callback);
    }
    // ---- end nav ----

    // ---- message ----
    /** The signed-in user's messages, newest first as the server keeps them. */
    public List<Message> getMessages() throws HttpException, ApiException {
        return get("/api/message/list", new TypeToken<List<Message>>() {
        }.getType());
    }
    // ---- end message ----

    // ---- address ----
    public List<AddressDetailMeta> getAddressList() throws HttpException, ApiException {
        // The TypeToken asks for an ArrayList, so Gson builds that concrete list type.
        return get("/api/address/list", new TypeToken<ArrayList<AddressDetailMeta>>() {
        }.getType());
    }

    public ActionMessage deleteAddress(String addressId) throws HttpException, ApiException {
        return post("/api/address/delete", ActionMessage.class, "addressId", addressId);
    }

    public ActionMessage setDefaultAddress(String addressId) throws HttpException, ApiException {
        return post("/api/address/default", ActionMessage.class, "addressId", addressId);
    }

    public ArrayList<IdNameMeta> getServiceRadiusList() throws HttpException, ApiException {
        // Gson builds an ArrayList here, which matches the declared return type.
        return get("/api/address/radius/list", new TypeToken<ArrayList<IdNameMeta>>() {
        }.getType());
    }

    public ActionMessage saveServiceRadius(String radius) throws HttpException, ApiException {
        // A null radius sends an empty JSON object.
        return post("/api/address/radius/save", ActionMessage.class, "radius", radius);
    }
    // ---- end address ----
}
