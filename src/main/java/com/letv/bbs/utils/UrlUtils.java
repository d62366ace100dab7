/*
 * Builds the forum's page addresses from server settings and checks whether a link's host belongs
 * to configured domains. initSettingsUrl and initConfigUrls must run first: they store full URL
 * templates (site URL plus each path) in PreferencesUtil under fixed keys, writing a value only
 * when it changed. The getUrlFor methods then read those templates back and fill placeholders such
 * as {fid}, {tid}, {uid} and {page}. Until a template has been stored, they return an empty
 * string. One shared instance holds the Context, its Resources and the preference helper.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.letv.bbs.R;
import com.letv.bbs.bean.ConfigBean;
import com.letv.bbs.bean.SettingsBean;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class UrlUtils
{
	
	private static final String TAG = UrlUtils.class.getSimpleName();
	
	private Context mContext;
	
	private Resources mResources;
	
	private PreferencesUtil mPreferencesUtil = null;
	
	/** 配置信息里的url地址 */
	private static final String URL_CONFIG = "url_config";
	
	/** KEY_SITE_URL */
	private static final String KEY_SITE_URL = "siteurl";

	/** KEY_API_URL */
	private static final String KEY_API_URL = "apiurl";
	/** KEY_FORUM_DISPLAY_URL */
	private static final String KEY_FORUM_DISPLAY_URL = "forum_forumdisplay";
	/** KEY_VIEW_THREAD_URL */
	private static final String KEY_VIEW_THREAD_URL = "forum_viewthread";
	
	/** KEY_GROUP_URL */
	private static final String KEY_GROUP_URL = "group_group";
	
	/** KEY_SPACE_URL */
	private static final String KEY_SPACE_URL = "home_space";
	/** KEY_BLOG_URL */
	private static final String KEY_BLOG_URL = "home_blog";
	/** KEY_HELP_URL */
	private static final String KEY_HELP_URL = "help_url";
	/** KEY_CHAT_URL */
	private static final String KEY_CHAT_URL = "chat_url";
	/**
	 * Chat path appended to siteurl; unlike the other templates it comes from this constant, not
	 * from the settings response.
	 */
	private static final String CHAT_SUB = "home.php?mod=space&do=pm&from=chat";

	/** USER_URL */
	private static final String USER_URL = "https://sso.example/user/setUserStatus";
	
	/** instance */
	private static UrlUtils mInstance = null;
	
	/**
	 * Set true only after initSettingsUrl stores the templates; the config flag below is set only
	 * when initConfigUrls gets a non-null config.
	 */
	private boolean setUrlInitComplete = false;
	private boolean cfgUrlInitComplete = false;
	
	private UrlUtils(Context pContext)
	{
		mContext = pContext;
		mResources = pContext.getResources();
		
		mPreferencesUtil = PreferencesUtil.getInstance(pContext);
		
	}
	
	/**
	 * Lazily creates the single instance under the class lock; the Context from the first call is
	 * kept and later arguments are ignored, so every caller shares the first caller's Context and
	 * Resources.
	 */
	public static synchronized UrlUtils getInstance(Context pContext)
	{
		if (null == mInstance)
		{
			mInstance = new UrlUtils(pContext);
		}
		return mInstance;
	}
	
	/**
	 * 初始化setting信息的url地址
	 * @param pSettings
	 */
	public void initSettingsUrl(SettingsBean.Settings pSettings)
	{
		if (null != pSettings)
		{
			String siteUrl = pSettings.siteurl;
			String apiUrl = pSettings.apiurl;
			SettingsBean.Settings.Urls mUrls = pSettings.regularurl;
			// Nothing is stored unless siteurl is non-empty and regularurl exists; otherwise the
			// earlier templates stay in use and an error is logged.
			if (!TextUtils.isEmpty(siteUrl) && null != mUrls)
			{
				//siteUrl
				String preSiteUrl = mPreferencesUtil.getString(KEY_SITE_URL, "");
				// Each value is compared with the stored one and written only on change, so
				// repeating the same settings causes no writes.
				if (!siteUrl.equals(preSiteUrl))
				{
					mPreferencesUtil.putString(KEY_SITE_URL, siteUrl);
				}
				
				String preApiUrl = mPreferencesUtil.getString(KEY_API_URL, "");
				// An empty apiurl leaves the previously stored value in place.
				if (!TextUtils.isEmpty(apiUrl) && !apiUrl.equals(preApiUrl))
				{
					mPreferencesUtil.putString(KEY_API_URL, apiUrl);
				}
				
				//listUrl
				String listUrl = siteUrl+mUrls.forum_forumdisplay;
				String prelistUrl = mPreferencesUtil.getString(KEY_FORUM_DISPLAY_URL, "");
				if (!TextUtils.isEmpty(listUrl) && !listUrl.equals(prelistUrl))
				{
					mPreferencesUtil.putString(KEY_FORUM_DISPLAY_URL, listUrl);
				}
				
				String detailsUrl = siteUrl+mUrls.forum_viewthread;
				String preDetailsUrl = mPreferencesUtil.getString(KEY_VIEW_THREAD_URL, "");
				if (!TextUtils.isEmpty(detailsUrl) && !detailsUrl.equals(preDetailsUrl))
				{
					mPreferencesUtil.putString(KEY_VIEW_THREAD_URL, detailsUrl);
				}
				
				String groupUrl = siteUrl+mUrls.group_group;
				String preGroupUrl = mPreferencesUtil.getString(KEY_GROUP_URL, "");
				if (!TextUtils.isEmpty(groupUrl) && !groupUrl.equals(preGroupUrl))
				{
					mPreferencesUtil.putString(KEY_GROUP_URL, groupUrl);
				}
				
				String spaceUrl = siteUrl+mUrls.home_space;
				String preSpaceUrl = mPreferencesUtil.getString(KEY_SPACE_URL, "");
				if (!TextUtils.isEmpty(spaceUrl) && !spaceUrl.equals(preSpaceUrl))
				{
					mPreferencesUtil.putString(KEY_SPACE_URL, spaceUrl);
				}
				
				String blogUrl = siteUrl+mUrls.home_blog;
				String preBlogUrl = mPreferencesUtil.getString(KEY_BLOG_URL, "");
				if (!TextUtils.isEmpty(blogUrl) && !blogUrl.equals(preBlogUrl))
				{
					mPreferencesUtil.putString(KEY_BLOG_URL, blogUrl);
				}
				
				String chatUrl = siteUrl+CHAT_SUB;
				String preChatUrl = mPreferencesUtil.getString(KEY_CHAT_URL, "");
				if (!TextUtils.isEmpty(chatUrl) && !chatUrl.equals(preChatUrl))
				{
					mPreferencesUtil.putString(KEY_CHAT_URL, chatUrl);
				}
				
				setUrlInitComplete = true;
				
				LemeLog.printD(TAG, "initSettingsUrl siteurl=" +siteUrl);
				LemeLog.printD(TAG, "initSettingsUrl apiurl=" +apiUrl);
				LemeLog.printD(TAG, "initSettingsUrl forumDisplayUrl=" +listUrl);
				LemeLog.printD(TAG, "initSettingsUrl viewThreadUrl=" +detailsUrl);
				LemeLog.printD(TAG, "initSettingsUrl groupUrl=" +groupUrl);
				LemeLog.printD(TAG, "initSettingsUrl spaceUrl=" +spaceUrl);
				LemeLog.printD(TAG, "initSettingsUrl blogUrl=" +blogUrl);
				LemeLog.printD(TAG, "initSettingsUrl chatUrl=" +chatUrl);
			}
			else
			{
				LemeLog.printE(TAG, "Urls config is error!");
			}
		}
		else
		{
			LemeLog.printE(TAG, "initSettingsUrl setttins is null!");
		}
	}
	
	/**
	 * 设置config信息的url地址
	 * @param pConfig
	 */
	public void initConfigUrls(ConfigBean.Config pConfig)
	{
		// A null or empty help_page is not stored, yet the flag below is still set.
		if (null != pConfig)
		{
			//helpUrl
			String helpUrl = pConfig.help_page;
			String preHelpUrl = mPreferencesUtil.getString(KEY_HELP_URL, "");
			if (!TextUtils.isEmpty(helpUrl) && !helpUrl.equals(preHelpUrl))
			{
				mPreferencesUtil.putString(KEY_HELP_URL, helpUrl);
			}
			cfgUrlInitComplete = true;
			LemeLog.printD(TAG, "initConfigUrls mHelpUrl="+helpUrl);
		}
		else
		{
			LemeLog.printE(TAG, "initConfigUrls config is null!");
		}
	}

	/**
	 * 获取板块列表的地址
	 * @param fid
	 * @param pageNumber
	 * @return
	 */
	public String getUrlForForumDisplay(String fid, String pageNumber)
	{
		String mForumDisplayUrl = null;
		// An empty fid returns null, while a missing template returns an empty string, so callers
		// must handle both.
		if (TextUtils.isEmpty(fid))
		{
			LemeLog.printE(TAG, "getUrlForForumDisplay fid is null!");
		}
		else
		{
			mForumDisplayUrl = mPreferencesUtil.getString(KEY_FORUM_DISPLAY_URL, "");
			if (!TextUtils.isEmpty(mForumDisplayUrl))
			{
				// String.replace swaps every occurrence of the placeholder, not just the first.
				mForumDisplayUrl = mForumDisplayUrl.replace("{fid}", fid);
			}
			
			// A missing page defaults to the first page: with the template above, fid 12 and a
			// null page give ...fid=12&page=1.
			if (TextUtils.isEmpty(pageNumber))
			{
				pageNumber = "1";
			}
			if (!TextUtils.isEmpty(mForumDisplayUrl))
			{
				mForumDisplayUrl = mForumDisplayUrl.replace("{page}", pageNumber);
			}
		}
		return mForumDisplayUrl;
	}
	
	/**
	 * 获取帖子详情的地址
	 * @param tid
	 * @param pageNumber
	 * @return
	 */
	public String getUrlForViewThread(String tid, String pageNumber)
	{
		// Same steps as getUrlForForumDisplay but with {tid}: null for an empty tid, empty string
		// before any template exists, page defaulting to 1.
		String mViewThreadUrl = null;
		if (TextUtils.isEmpty(tid))
		{
			LemeLog.printE(TAG, "getUrlForViewThread tid is null!");
		}
		else
		{
			mViewThreadUrl = mPreferencesUtil.getString(KEY_VIEW_THREAD_URL, "");
			if (!TextUtils.isEmpty(mViewThreadUrl))
			{
				mViewThreadUrl = mViewThreadUrl.replace("{tid}", tid);
			}
			
			if (TextUtils.isEmpty(pageNumber))
			{
				pageNumber = "1";
			}
			if (!TextUtils.isEmpty(mViewThreadUrl))
			{
				mViewThreadUrl = mViewThreadUrl.replace("{page}", pageNumber);
			}
		}
		return mViewThreadUrl;
	}
	
	/**
	 * Fills the group template's {fid} and {page} in the same way as the forum list, with the same
	 * null and empty results.
	 */
	public String getUrlForGroup(String fid, String pageNumber)
	{
		String mGroupUrl = null;
		if (TextUtils.isEmpty(fid))
		{
			LemeLog.printE(TAG, "getUrlForGroup fid is null!");
		}
		else
		{
			mGroupUrl = mPreferencesUtil.getString(KEY_GROUP_URL, "");
			if (!TextUtils.isEmpty(mGroupUrl))
			{
				mGroupUrl = mGroupUrl.replace("{fid}", fid);
			}
			
			if (TextUtils.isEmpty(pageNumber))
			{
				pageNumber = "1";
			}
			if (!TextUtils.isEmpty(mGroupUrl))
			{
				mGroupUrl = mGroupUrl.replace("{page}", pageNumber);
			}
		}
		return mGroupUrl;
	}
	
	/**
	 * Replaces {uid} in the space template; returns null for an empty uid and an empty string if
	 * no template is stored.
	 */
	public String getUrlForSpace(String uid)
	{
		String mSpaceUrl = null;
		if (TextUtils.isEmpty(uid))
		{
			LemeLog.printE(TAG, "getUrlForSpace uid is null!");
		}
		else
		{
			mSpaceUrl = mPreferencesUtil.getString(KEY_SPACE_URL, "");
			if (!TextUtils.isEmpty(mSpaceUrl))
			{
				mSpaceUrl = mSpaceUrl.replace("{uid}", uid);
			}
			
		}
		return mSpaceUrl;
	}
	
	/**
	 * Both ids are required, and either one empty gives null; {uid} and then {blogid} are filled
	 * in the stored blog template.
	 */
	public String getUrlForBlog(String uid, String blogId)
	{
		String mBlogUrl = null;
		if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(blogId))
		{
			LemeLog.printE(TAG, "getUrlForBlog uid or blogid is null!");
		}
		else
		{
			mBlogUrl = mPreferencesUtil.getString(KEY_BLOG_URL, "");
			if (!TextUtils.isEmpty(mBlogUrl))
			{
				mBlogUrl = mBlogUrl.replace("{uid}", uid);
			}
			
			if (!TextUtils.isEmpty(mBlogUrl))
			{
				mBlogUrl = mBlogUrl.replace("{blogid}", blogId);
			}
			
		}
		return mBlogUrl;
	}
	
	/**
	 * Empty string until initSettingsUrl has stored the chat address.
	 */
	public String getUrlForChat()
	{
		return mPreferencesUtil.getString(KEY_CHAT_URL, "");
	}
	
	
	/**
	 * Empty string until initConfigUrls has stored a non-empty help page.
	 */
	public String getUrlForHelp()
	{
		return mPreferencesUtil.getString(KEY_HELP_URL, "");
	}
	
	/**
	 * Puts the URL-encoded uri into next_action, so a b?c=1 becomes next_action=a+b%3Fc%3D1. A
	 * null uri throws inside the try, and the defaulturi string resource is then used as is.
	 */
	public String getUrlForHeader(String uri)
	{
		String mUri = null;
		try
		{
			mUri = URLEncoder.encode(new String(uri.getBytes(), "UTF-8"),"UTF-8");
		}
		catch (Exception e)
		{
			mUri = mResources.getString(R.string.defaulturi);
			LemeLog.printI(TAG, "getUrlForHeader error!", e);
		}
		StringBuffer sb = new StringBuffer(USER_URL);
		sb.append("?");
    	
    	sb.append("from=bbs_201&");
    	sb.append("next_action=");
    	sb.append(mUri);
    	
		return sb.toString();
	}
	
	/**
	 * 检查一个url的主机名是否属于LeBBS域名配置中的值
	 * 
	 * @param url
	 */
	public boolean isLeBBSDomainName(String url)
	{
		
		// The first entry of the le_bbs_domain_name array that matches returns true; an empty url
		// gives false through isHostInDomain.
		String[] leBBSDomainName = mResources.getStringArray(R.array.le_bbs_domain_name);
		List<String> leBBSDomainNameList = Arrays.asList(leBBSDomainName);
		
		for (String mBBSDomainName : leBBSDomainNameList)
		{
			if (isHostInDomain(url, mBBSDomainName))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 检查一个url的主机名是否属于域名配置中的值
	 * @return
	 */
	public boolean isLeDomainName(String url)
	{
		
		// Same matching as isLeBBSDomainName but against the le_domain_name array.
		String[] leDomainName = mResources.getStringArray(R.array.le_domain_name);
		List<String> leDomainNameList = Arrays.asList(leDomainName);
		
		for (String mDomainName : leDomainNameList)
		{
			if (!TextUtils.isEmpty(url) && isHostInDomain(url, mDomainName))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Matches a host to a domain or any of its subdomains, ignoring case, surrounding spaces and a
	 * leading dot on the domain. With .example.com, the hosts example.com and bbs.example.com
	 * match but badexample.com does not, since a suffix match must follow a dot.
	 */
	private static boolean isHostInDomain(String url, String domain)
	{
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(domain))
		{
			return false;
		}
		// A url without a scheme, such as bbs.example.com/x, parses with no host and so returns
		// false.
		String host = Uri.parse(url.trim()).getHost();
		if (TextUtils.isEmpty(host))
		{
			return false;
		}
		// Locale.US keeps lowercasing the same on every device locale.
		host = host.toLowerCase(Locale.US);
		String d = domain.trim().toLowerCase(Locale.US);
		if (d.startsWith("."))
		{
			d = d.substring(1);
		}
		if (TextUtils.isEmpty(d))
		{
			return false;
		}
		return host.equals(d) || host.endsWith("." + d);
	}

}
