/*
 * Keeps one activity's pages in a fixed array of page controllers and shows one at a time, with
 * currentIndex pointing at it. The constructor builds each controller from a view in the activity
 * layout, puts it in its slot and hides it. The lifecycle, key and result methods pass their calls
 * on to the current page only, and 24 serves as the no-page marker. navigateTo sends some indices
 * to the home tab's ClipNavigator and treats the rest as slots. It initializes or reshows the
 * slot's page and hides the others, or goes to the login slot 5 with a PendingSwitch that is
 * replayed after login succeeds.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.jiaoyou.JiaoyouController;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.utils.stat.StatEvent;
import com.dormevio.zhiyue.android.view.activity.article.mutual.MutualController;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicController;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingController;
import com.dormevio.zhiyue.android.view.activity.community.CommunityController;
import com.dormevio.zhiyue.android.view.activity.fixnav.more.MoreController;
import com.dormevio.zhiyue.android.view.activity.main.MainFrameController;
import com.dormevio.zhiyue.android.view.activity.main.MainMenu;
import com.dormevio.zhiyue.android.view.activity.page.PageController;
import com.dormevio.zhiyue.android.view.activity.sp.SaController;
import com.dormevio.zhiyue.android.view.activity.sp.SpController;
import com.dormevio.zhiyue.android.view.activity.vip.VipProfileController;
import com.dormevio.zhiyue.android.view.activity.vip.LoginController;
import com.dormevio.zhiyue.android.view.navigation.DistrictMenuWithFeedController;
import com.dormevio.zhiyue.android.view.navigation.navigator.ClipNavigator;

import java.util.List;

public class FixNavManager {
    /**
     * These default codes are 100 apart, and the constructor replaces every one of them with
     * baseRequestCode plus the same offset.
     */
    static int mainRequestCode = 100;
    static int communityRequestCode = 200;
    static int vipRequestCode = 300;
    static int chattingRequestCode = 400;
    static int reservedRequestCode = 500;
    static int loginRequestCode = 600;
    static int spRequestCode = 700;
    static int streetRequestCode = 800;
    static int groupRequestCode = 900;
    static int mutualRequestCode = 1000;
	// index into pages; 24 means no page
	int currentIndex;
    /**
     * Slots are fixed: 0 main frame, 1 community, 2 vip profile, 3 chatting, 4 more, 5 login, 13
     * district, 14 sp, 16 street, 17 group, 18 sa, 19 topic, 20 suggestion, 21 mutual, 22 jiaoyou;
     * the other slots stay null. A length of 24 means index 24 never names a slot, which is why it
     * can mark "no page".
     */
    public PageController[] pages = new PageController[24];
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * such press.
     */
    long lastBackPressTime = 0;
    final Activity activity;
    NavHelper navHelper;
    TabResolver tabResolver;
	/**
	 * Views are looked up with findViewById, so the activity's layout must be in place before
	 * construction.
	 */
	public FixNavManager(final Activity fixNavActivity, MainMenu menu, List<ClipMeta> clipList, NavHelper navHelper, int baseRequestCode) {
	    this.activity = fixNavActivity;
	    this.navHelper = navHelper;
	    // The request-code fields are static, so the values set here apply to the whole class; for
	    // example, a base of 1000 gives main 1100, chatting 1400 and mutual 2000.
	    mainRequestCode = baseRequestCode+100;
	    communityRequestCode = baseRequestCode+200;
	    vipRequestCode = baseRequestCode+300;
	    chattingRequestCode = baseRequestCode+400;
	    reservedRequestCode = baseRequestCode+500;
	    loginRequestCode = baseRequestCode+600;
	    spRequestCode = baseRequestCode+700;
	    streetRequestCode = baseRequestCode+800;
	    groupRequestCode = baseRequestCode+900;
	    mutualRequestCode = baseRequestCode+1000;
        // TabResolver's getMenu and getNavigator read pages[0] or pages[13], so they only work
        // after this constructor has filled those slots.
        tabResolver = new TabResolver(menu, clipList);
        
        String streetColumnId = "";
        String groupColumnId = "";
        String groupName = "";
        // Column type 21 supplies the street id and type 23 the group id and name; if a type
        // repeats, the last clip wins, and if it is absent the values stay empty. groupName is
        // passed to both street controllers.
        for (ClipMeta clipMeta : clipList) {
            if(clipMeta.getColumnType() == 21){
                streetColumnId = clipMeta.getId();
            }else if(clipMeta.getColumnType() == 23){
                groupColumnId = clipMeta.getId();
                groupName = clipMeta.getName();
            }
        }
        
        final View mainPage = activity.findViewById(R.id.main_frame_manager);
        ZhiyueApplication app = (ZhiyueApplication) activity.getApplication();
        MainFrameController mainFrameManager = new MainFrameController(activity, mainPage, mainRequestCode);
        mainFrameManager.setMenu(menu);
        mainFrameManager.setShowBack(false);
        mainFrameManager.setShowSearch(false);
        mainFrameManager.setShowMenu(true);

        pages[0] = mainFrameManager;
        
        TopicController topic = new TopicController(activity, activity.findViewById(R.id.main_frame_topic), false);
        pages[19] = topic;
        
        MutualController mutual = new MutualController(activity, activity.findViewById(R.id.main_frame_mutual), mutualRequestCode);
        pages[21] = mutual;

        MainFrameController suggestion = new MainFrameController(activity, activity.findViewById(R.id.main_frame_suggestion));
        suggestion.setSuggestionMode();
        pages[20] = suggestion;

        final View communityPage = activity.findViewById(R.id.community_manager);
        CommunityController community = new CommunityController(activity, communityPage, communityRequestCode);
        pages[1] = community;
        
        
        final View districtPage = activity.findViewById(R.id.district_manager);
        com.dormevio.zhiyue.android.view.navigation.DistrictMenuWithFeedController districtMenu = new com.dormevio.zhiyue.android.view.navigation.DistrictMenuWithFeedController(activity, districtPage);
        districtMenu.setMenu(menu);
        pages[13] = districtMenu;
        
        final View streetPage = activity.findViewById(R.id.street_manager);
        // Slots 16 and 17 use the same controller class and differ only in request code, column id
        // and the final flag.
        pages[16] = new com.dormevio.zhiyue.android.view.activity.order.street.StreetController(activity, streetPage, streetRequestCode,
                                                                                                streetColumnId, groupName, false);
        
        final View groupPage = activity.findViewById(R.id.group_manager);
        pages[17] = new com.dormevio.zhiyue.android.view.activity.order.street.StreetController(activity, groupPage, groupRequestCode, groupColumnId, groupName, true);
        
        final View vipPage = activity.findViewById(R.id.vip_profile_manager);
        pages[2] = new VipProfileController(activity, vipPage, vipRequestCode);

        final View chattingPage = activity.findViewById(R.id.chatting_manager);
        pages[3] = new ChattingController(activity, chattingPage, chattingRequestCode);

        final View spPage = activity.findViewById(R.id.sp_manager);
        pages[14] = new SpController(activity, spPage, spRequestCode);

        final View saPage = activity.findViewById(R.id.sa_manager);
        // The sa page is given spRequestCode, so slots 14 and 18 share one request code.
        pages[18] = new SaController(activity, saPage, spRequestCode);

        final View morePage = activity.findViewById(R.id.more_manager);
        pages[4] = new MoreController(activity, morePage);

        final View loginPage = activity.findViewById(R.id.login_manager);
        pages[5] = new LoginController(activity, loginPage, loginRequestCode);
       
        final View jiaoyouPage = activity.findViewById(R.id.jiaoyou_manager);
        pages[22] = new JiaoyouController(activity, jiaoyouPage, null, false);
        
        // Every created page starts hidden, with no back or menu button; nothing becomes visible
        // until a navigate call.
        for (PageController page : pages) {
            if(page!= null){
                page.setShowBackButton(false);
                page.setShowMenuButton(false);
                page.setVisible(false);
            }
        }

	}
	
    public int getCurrentIndex(){
        return currentIndex;
    }
    
    public int getTabType(){
        return tabResolver.getTabType();
    }
    public MainMenu getCurrentMenu() {
        return tabResolver.getMenu();
    }

    /**
     * Only the current page gets the result, and only if it has been initialized; the other pages
     * never see it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(currentIndex != 24){
            PageController page = pages[currentIndex];
            if (page.isInitialized())
                page.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The current page gets the key first, and if it consumes the key nothing else runs. Otherwise
     * only a back key-down is handled here, and never in an embedded app, where false is returned.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(currentIndex != 24){
            if (pages[currentIndex].onKeyDown(keyCode, event)) {
                return true;
            }
        }
        
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!((ZhiyueApplication) activity.getApplication()).isEmbeddedApp()) {

                // The cast means the manager must belong to a FixNavActivity; an open sliding menu
                // is closed before the exit logic is considered.
                if(((FixNavActivity) activity).getSlidingMenu().isShowing()){
                    ((FixNavActivity) activity).getSlidingMenu().setVisible(false);
                    result = true;
                }else {
                    // Exit needs two presses within 2000 ms. A press at 10000 shows the hint and
                    // stores 10000; a press at 11500 (1500 ms later) exits, while one at 12500
                    // (2500 ms later) shows the hint again and stores 12500.
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        ToastUtils.showExitHint(activity);

                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        ((ZhiyueApplication) activity.getApplication()).exit();

                        // The application's temp data is cleared after exit() returns.
                        ZhiyueApplication.instance.getTempData().clear();
                    }
                    result = true;
                }
            }
        }

        return result;
    }

	/**
	 * The current page is reshown as already initialized if it is still accessible. Otherwise the
	 * tabs at slots 3 and 2 log a stat event, and the manager falls back to the district slot 13
	 * and syncs the tab bar.
	 */
	public void onResume() {
	    if(currentIndex != 24){
	        if(pages[currentIndex].canAccess()){
                pages[currentIndex].show(null, true);
            } else {
                if (3 == currentIndex){
                    ActionTracker.track(StatEvent.create(StatEvent.Tab.NEIGHBOR, ""));
                }else if(2 == currentIndex){
                    ActionTracker.track(StatEvent.create(StatEvent.Tab.ME, ""));
                }
                // If slot 13 is itself not accessible, navigate sends the user on to the login
                // slot.
                navigate(13, null);
                updateClipSelection();
            }
        }
    }


	public void onPause() {
	    if(currentIndex != 24){
	        pages[currentIndex].onPause();
	    }
	}

	/**
	 * Every initialized page is destroyed, not just the current one.
	 */
	public void onDestroy() {
		for (PageController page : pages) {
			if (page != null) {
				if (page.isInitialized())
					page.onDestroy();
			}
		}
	}

	public void onSaveInstanceState(Bundle outState) {
        if(currentIndex != 24){
            this.pages[currentIndex].onSaveInstanceState(outState);
        }
	}
   
	public void finish() {
	    if(currentIndex != 24){
	        pages[currentIndex].finish();
	    }
    }
	
    public PageController getCurrentPage() {
        return currentIndex != 24 ? pages[currentIndex] : null;
    }

    /**
     * Index 24 gives null; other indices index the array directly, so empty slots also give null.
     */
    public PageController getPage(int pageIndex){
        return pageIndex!= 24 ? pages[pageIndex] : null;
    }

    public ClipNavigator getNavigator() {
        return tabResolver.getNavigator();
    }
	public void navigate(int nextPageIndex, Object param) {
        navigateTo(nextPageIndex, param, null);
	}

    /**
     * The index is either a navigator action, which leaves currentIndex unchanged, or a slot
     * index, which becomes current. urlExtraData is only used when a page is initialized for the
     * first time.
     */
    public void navigateTo(int nextPageIndex, Object param, Bundle urlExtraData) {
        final ClipNavigator navigator = getNavigator();
        // Indices 8 to 12 and 15 are not slots but screens opened through the home tab's
        // navigator; cases 8 and 11 need a ClipMeta param.
        switch (nextPageIndex) {
            case 8:
                ClipMeta clipMeta= (ClipMeta) param;
                navigator.openTemplateClip(clipMeta.getUrl(), clipMeta.getId(), clipMeta.getName(), clipMeta.getTemplate());
                return;
            case 9:
                navigator.openNyc();
                return;
            case 10:
                navigator.openMore();
                return;
            case 11:
                ClipMeta clip = (ClipMeta) param;
                navigator.openModuleList(clip.getUrl(), clip.getId(), clip.getName());
                return;
            case 12:
                navigator.openAppEntry();
                return;
            case 15:
                navigator.openSp(null);
                return;
        }

        // An index past the array or an empty slot is ignored and nothing changes.
        if (pages.length > nextPageIndex && pages[nextPageIndex] != null) {
            // currentIndex is set before the access check, so a redirect to login records the
            // requested slot first and then replaces it with 5 when the login slot opens.
            currentIndex = nextPageIndex;
            final PageController nextPage = pages[nextPageIndex];
            if (nextPage.canAccess()) {
                if (nextPage != null && dispatchToPage(nextPage, param, urlExtraData)) {
                    hideOtherPages(nextPage);
                    // Slot 0 receives its param as a MainMenu. When another slot opens while the
                    // resolved home tab is 0, the main frame is told it is being left.
                    if (nextPageIndex == 0) {
                        ((MainFrameController) nextPage).updateMenu((MainMenu) param);
                    } else if (tabResolver.tabType == 0) {
                        ((MainFrameController) pages[tabResolver.tabType]).onLeave();
                    }
                    // For the login slot, the param is the PendingSwitch to replay once login
                    // succeeds; for the profile slot, the page gets a callback built from this
                    // index and param.
                    if (nextPageIndex == 5) {
                        final PendingSwitch redirect = (PendingSwitch) param;
                        ((LoginController) nextPage).setOnSuccessListener(new LoginSuccessRedirect(this, redirect));
                    } else if (nextPageIndex == 2) {
                        ((VipProfileController) nextPage).setOnSuccessListener(new ProfileLoginCallback(this, nextPageIndex, param));
                    }
                    return;
                }

                // Reached only when init fails: the page becomes current, but the other pages are
                // not hidden.
                ToastUtils.showMessage(activity, "");
            }else {
                // Slots 3 and 2 log their tab's stat event when access is refused.
                if (3 == nextPageIndex){
                    ActionTracker.track(StatEvent.create(StatEvent.Tab.NEIGHBOR, ""));
                }else if(2 == nextPageIndex){
                    ActionTracker.track(StatEvent.create(StatEvent.Tab.ME, ""));
                }
                // the page needs a login first; open it again afterwards
                navigate(5, new PendingSwitch(nextPageIndex, param));
            }
        }
    }

    /**
     * Does nothing unless the launch config has clips and a NavHelper was given. Otherwise it
     * remembers the previously selected tab type and selects tab 13 if the bar has one, or else
     * the first tab, and then also opens slot 0.
     */
    private void updateClipSelection() {
        ClipMetaList clipList = ZhiyueApplication.getInstance().getLaunchConfig().getAppClips();
        if (clipList != null && clipList.size() > 0 && navHelper != null) {
            int lastSelectedId = navHelper.getSelectedTab().getType();
            navHelper.setLastTab(lastSelectedId);
            if (navHelper.hasTab(13)) {
                navHelper.selectTab(13);
            } else {
                // select the first
                navHelper.selectTab(0);
                navigate(0, null);
            }
        }
    }

    /**
     * Refreshes every visible page, whatever currentIndex is.
     */
    public void refreshVisiblePages(){
        for (PageController page : pages) {
            if(page!=null && page.isVisible()){
                page.onRefresh();
            }
        }
    }

    /**
     * On first use the page is initialized and shown with false; later calls show it with true. It
     * returns false only when init fails, which leaves the page uninitialized so the next navigate
     * tries init again.
     */
    private boolean dispatchToPage(final PageController page, Object param, Bundle urlExtraData) {
	    boolean result = true;
	    if(page.isInitialized()){
	        page.show(param,true);
	    }else if(page.init(urlExtraData, param)){
	        page.show(param,false);
	    }else {
	        result = false;
        }
	    return result;
    }

    /**
     * The shown page is made visible, and every other visible page is paused and then hidden;
     * pages that are already hidden are left untouched.
     */
    private void hideOtherPages(final PageController shownPage) {
        for (PageController page : pages) {
            if(page != null){
                if(page == shownPage){
                    shownPage.setVisible(true);
                }else if(page.isVisible()){
                    page.onPause();
                    page.setVisible(false);
                }
            }
        }
    }

    /**
     * Acts only while the login slot is current: it runs the listener set on the login page, such
     * as a LoginSuccessRedirect that opens the deferred slot.
     */
    public void notifyLoginSuccess(){
        if(currentIndex == 5){
            LoginController login = (LoginController) pages[currentIndex];
            LoginController.OnLoginSuccessListener runOnLoginSuccess = login.getOnSuccessListener();
            if(runOnLoginSuccess!=null){
                runOnLoginSuccess.onSuccess();
            }
        }
    }
	
	/**
	 * Picks the home tab from the clips. The first clip of type 41 or 12 gives slot 0, and the
	 * first of type 18 gives slot 13. For example, types [5, 18, 41] give 13; an empty list or no
	 * match leaves 24, which then becomes 0.
	 */
	class TabResolver {
	    // 24 means no tab found yet
	    int tabType = 24;
	    MainMenu fallbackMenu;
	    TabResolver(MainMenu menu, List<ClipMeta> clipList) {
	        for (ClipMeta clipMeta : clipList) {
                int type = clipMeta.getColumnType();
                if (type == 41 || type == 12) {
                    this.tabType = 0;
                    break;
                } else if (type == 18) {
                    this.tabType = 13;
                    break;
                }
            }
	        if (this.tabType == 24) {
                this.tabType = 0;
            }
	        this.fallbackMenu = menu;
	    }
	    
	    /**
	     * The menu is read from the page in the resolved slot, so the matching controller cast
	     * must hold for that slot.
	     */
	    public MainMenu getMenu(){
	        switch (tabType) {
                case 0:
                    return ((MainFrameController)pages[tabType]).getMenu();
                case 13:
                    return ((DistrictMenuWithFeedController)pages[tabType]).getMenu();
                default:
                    return fallbackMenu;
            }
	    }
	    
	    public int getTabType(){
	        return tabType;
	    }
	    
	    /**
	     * Slot 13 gives the district controller's navigator; any other tab type is read from the
	     * main frame controller in that slot.
	     */
	    public ClipNavigator getNavigator(){
	        switch (tabType) {
	            case 13:
                    return ((DistrictMenuWithFeedController)pages[tabType]).getNavigator();
                default :
                    return ((MainFrameController)pages[tabType]).getNavigator();
            }
	    }
	    
	}
    
    /**
     * Holds a target slot and its param while that page waits for login. As an inner class, it
     * must be created through a manager, as in manager.new PendingSwitch.
     */
    public class PendingSwitch {
        public final int tabIndex;
        final Object payload;

        public PendingSwitch(final int tabIndex, final Object payload) {
            this.tabIndex = tabIndex;
            this.payload = payload;
        }
    }

}
