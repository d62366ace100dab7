/*
 * Single entry point for the login SDK's network calls, obtained through a lazily created
 * singleton. Each public method builds a LetvRequest with a request manner, a URL or POST
 * parameters from LoginSdkApi, a parser for the bean type and a package-private response class,
 * then queues it with add(). Most response classes log and forward the result to the caller's
 * SimpleResponse. A few act on their own: they store the domain, the server time offset or the
 * area settings. Captcha images take a second hop: VerificationResponse reads the image URL and
 * starts RequestGetverification, an AsyncTask that downloads the bytes with its own HTTP client,
 * reads the captchaId cookie and decodes a Bitmap.
 */
package com.letv.loginsdk.network.task;

import static com.letv.loginsdk.network.volley.VolleyRequest.RequestManner.CACHE_THEN_NETROWK;
import static com.letv.loginsdk.network.volley.VolleyRequest.RequestManner.NETWORK_ONLY;
import static com.letv.loginsdk.network.volley.VolleyRequest.RequestManner.NETWORK_THEN_CACHE;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.letv.loginsdk.api.LetvRequest;
import com.letv.loginsdk.api.LoginSdkApi;
import com.letv.loginsdk.bean.AgreementBean;
import com.letv.loginsdk.bean.ChechMobBean;
import com.letv.loginsdk.bean.ClientSendCodeBean;
import com.letv.loginsdk.bean.CountryAreaBeanList;
import com.letv.loginsdk.bean.CurrentCountryInfoBean;
import com.letv.loginsdk.bean.GSMInfo;
import com.letv.loginsdk.bean.GetServiceDataBean;
import com.letv.loginsdk.bean.GetverificationBean;
import com.letv.loginsdk.bean.JudgeLoginBean;
import com.letv.loginsdk.bean.PersonalInfoBean;
import com.letv.loginsdk.bean.SuperIdLoginBean;
import com.letv.loginsdk.bean.UpdateUserInfoBean;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.network.volley.toolbox.VolleyDiskCache;
import com.letv.loginsdk.network.volley.toolbox.VolleyNoCache;
import com.letv.loginsdk.parser.AgreementParser;
import com.letv.loginsdk.parser.CheckMobParder;
import com.letv.loginsdk.parser.ClientSendCodeParser;
import com.letv.loginsdk.parser.CountryAreaParser;
import com.letv.loginsdk.parser.CurrentCountryInfoParser;
import com.letv.loginsdk.parser.GetServiceDataParser;
import com.letv.loginsdk.parser.GetverificationParser;
import com.letv.loginsdk.parser.JudgeLoginParser;
import com.letv.loginsdk.parser.PersonalInfoParser;
import com.letv.loginsdk.parser.SuperIdLoginParser;
import com.letv.loginsdk.parser.UpdateUserInfoParser;
import com.letv.loginsdk.parser.UserBeanParser;
import com.letv.loginsdk.utils.LetvUtils;
import com.letv.loginsdk.utils.LogInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class GetResponseTask {
	/**
	 * The field is volatile so that the double-checked creation below publishes a fully built
	 * instance to other threads.
	 */
	private static volatile GetResponseTask mGetResponseTask = null;  
	  
	/**
	 * The constructor is private, so getGetResponseTaskInstance is the only way to get an
	 * instance.
	 */
	private GetResponseTask(){  
	} 

	 public static GetResponseTask getGetResponseTaskInstance() {//获取单例
	        // The outer check skips locking once the instance exists. The inner check, made under
	        // the class lock, stops two threads that both saw null from each creating one.
	        if (mGetResponseTask == null) {
	            synchronized (GetResponseTask.class) {
	                if (mGetResponseTask == null) {
	                	mGetResponseTask = new GetResponseTask();
	                }
	            }
	        }
	        return mGetResponseTask;
	    } 
	 
	 /**
	  * Shared slot for the captcha image callback; each call to getGetverification overwrites it,
	  * so an earlier captcha caller's bitmap goes to whoever registered last.
	  */
	 VfResponseCallback mVfResponseCallback;
	 
	 /**
	  * 切换区域域名
	  */
	 public void getCurrentDomainName(String countryID){
		 // No caller callback is taken. CurrentDomainNameResponse applies the result itself and
		 // shows a toast when a successful response carries no bean.
		 new LetvRequest<CurrentCountryInfoBean>(CurrentCountryInfoBean.class).setRequestType(NETWORK_ONLY).setUrl(LoginSdkApi.getInstance().getDomainName(countryID)).setParser(new CurrentCountryInfoParser()).setCallback(new CurrentDomainNameResponse(this)).add();
	 }
	 

	 /**
	  * 获取服务器时间
	  */
	 public void getServiceData(){
		 
		 // Fire-and-forget: ServiceDataResponse stores the server clock offset on success and
		 // ignores every other outcome, so a caller learns nothing of failures.
		 new LetvRequest<GetServiceDataBean>(GetServiceDataBean.class).setRequestType(NETWORK_ONLY).setUrl(LoginSdkApi.getInstance().getServiceDataUrl()).setParser(new GetServiceDataParser()).setCallback(new ServiceDataResponse(this)).add();
	 }
	 
	 /**
     * 获取图片验证码
     */
    public void getGetverification(Context context, VfResponseCallback ver) {
           // This must be assigned before the request is queued, because VerificationResponse
           // reads the field when the response arrives.
           mVfResponseCallback = ver;

           // This request returns only a descriptor holding the image URL. VerificationResponse
           // then downloads the picture through RequestGetverification.
           new LetvRequest<GetverificationBean>(GetverificationBean.class).setRequestType(NETWORK_ONLY).setUrl(LoginSdkApi.getInstance().getCaptchaUrl()).setParser(new GetverificationParser()).setCallback(new VerificationResponse(this)).add();
    }
    
    /**
     * Downloads any image URL with the same AsyncTask as the captcha. The bitmap and any captchaId
     * cookie go to the given callback, not to mVfResponseCallback.
     */
    public void getHeadBitmap(String imgUrl, VfResponseCallback ver) {
        // When checkURL rejects the URL, no task starts and the callback is never called, so
        // callers must not wait for it.
        if(LetvUtils.checkURL(imgUrl)){
            new RequestGetverification(ver).execute(imgUrl);
        }
     }

    /**
     * 获取国际化地区列表
     */
    public void getCountryAreaTask(SimpleResponse<CountryAreaBeanList> simpleResponse){
        // Cache then network, with a disk cache keyed "getCountryAreaTask" and no URL at build
        // time. CountryAreaResponse supplies the URL during the cache phase when fresh data is
        // needed.
        new LetvRequest<CountryAreaBeanList>(CountryAreaBeanList.class)
                .setRequestType(CACHE_THEN_NETROWK)
                .setCache(new VolleyDiskCache("getCountryAreaTask"))
                .setParser(new CountryAreaParser())
                .setCallback(new CountryAreaResponse(this, simpleResponse))
                .add();
    }

    /**
     * 获取短信验证码
     */
    public void getClientSendCodeTask(String personalMobile, String country_id, String captcha_id, String captcha_code, SimpleResponse<ClientSendCodeBean> simpleResponse) {
        // The mobile number, country id, captcha id and captcha code are all placed in the GET URL
        // by LoginSdkApi. No POST parameters are added.
        new LetvRequest<ClientSendCodeBean>(ClientSendCodeBean.class)
                .setRequestType(NETWORK_ONLY)
                .setUrl(LoginSdkApi.getInstance().getClientSendCodeUrl(personalMobile, country_id, captcha_id, captcha_code))
                .setParser(new ClientSendCodeParser())
                .setCallback(new ClientSendCodeResponse(this, simpleResponse))
                .add();
    }
   /**
    * 邮箱验证码
    * @param email
    * @param captcha_id
    * @param captcha_code
    * @param simpleResponse
    */
    public void getClientSendEmailCodeTask(String email, String captcha_id, String captcha_code, SimpleResponse<ClientSendCodeBean> simpleResponse)  {
        // This uses the same parser and bean as the SMS request, so both code requests answer with
        // a ClientSendCodeBean.
        new LetvRequest<ClientSendCodeBean>(ClientSendCodeBean.class)
                .setRequestType(NETWORK_ONLY)
                .setUrl(LoginSdkApi.getInstance().getClientSendEmailCodeUrl(email,captcha_id, captcha_code))
                .setParser(new ClientSendCodeParser())
                .setCallback(new ClientSendEmailCodeResponse(this, simpleResponse))
                .add();
    }

   
     public void getCheckMobileIsExit(String mobile, SimpleResponse<ChechMobBean> simpleResponse)  {
        // The mobile and email existence checks share ChechMobBean and CheckMobParder. Only the
        // URL and the logging wrapper differ.
        new LetvRequest<ChechMobBean>(ChechMobBean.class)
                .setRequestType(NETWORK_ONLY)
                .setUrl(LoginSdkApi.getInstance().checkMobileExits(mobile))
                .setParser(new CheckMobParder())
                .setCallback(new CheckMobileExistResponse(this, simpleResponse))
                .add();
    }
     /**
      * 判断邮箱是否已经存在
      * @param email
      * @param simpleResponse
      */
     public void getCheckEmailIsExit(String email , SimpleResponse<ChechMobBean> simpleResponse)  {
         new LetvRequest<ChechMobBean>(ChechMobBean.class)
                 .setRequestType(NETWORK_ONLY)
                 .setUrl(LoginSdkApi.getInstance().checkEmailExits(email))
                 .setParser(new CheckMobParder())
                 .setCallback(new CheckEmailExistResponse(this, simpleResponse))
                 .add();
     }

    /**
     * 获取服务协议网址
     */
    public void getServiceAgreementAddress(SimpleResponse<AgreementBean> simpleResponse){
        // The request is sent with NETWORK_ONLY on every call, and the AgreementBean goes to the
        // caller through ServiceAgreementResponse.
        new LetvRequest<AgreementBean>(AgreementBean.class)
                .setRequestType(NETWORK_ONLY)
                .setUrl(LoginSdkApi.getInstance().getServiceAgreementUrl())
                .setParser(new AgreementParser())
                .setCallback(new ServiceAgreementResponse(this, simpleResponse))
                .add();
    }
    
    /**
     * 通过uid返回用户信息
     */
    
    public void getUserInfoByUid(String token, SimpleResponse<PersonalInfoBean> simpleResponse){
     // Uses NETWORK_THEN_CACHE, and UserInfoByUidResponse forwards both the network and the cache
     // callbacks. The caller may therefore receive a cached copy through onCacheResponse as well
     // as the network result.
     new LetvRequest<PersonalInfoBean>(PersonalInfoBean.class)
             .setRequestType(NETWORK_THEN_CACHE)
             .setUrl(LoginSdkApi.getInstance().getUserByUidUrl(token))
             .setParser(new PersonalInfoParser())
             .setCallback(new UserInfoByUidResponse(this, simpleResponse))
             .add();
    }
    
    /**
     * 修改性别
     */
    public void updateUserGenderInfo(String sex, int clientOs, SimpleResponse<UpdateUserInfoBean> simpleResponse){
      
      	 // The four profile updates share UpdateUserInfoBean and UpdateUserInfoParser, and each
      	 // puts its values in the URL. clientOs is an int here but a String in the nickname and
      	 // birthday calls.
      	 new LetvRequest<UpdateUserInfoBean>(UpdateUserInfoBean.class)
         .setRequestType(NETWORK_ONLY)
         .setUrl(LoginSdkApi.getInstance().getUpdateGenderUrl(sex, clientOs))
         .setParser(new UpdateUserInfoParser())
         .setCallback(new UpdateGenderResponse(this, simpleResponse))
         .add();
    }
    
    /**
     * 设置ua 地址地区
     */
    
    public void updateAreaInfo(String province, String city, String area, SimpleResponse<UpdateUserInfoBean> simpleResponse){
      
    	 // Province, city and area are passed together in one URL, so a caller changing only one
    	 // of them still sends all three.
    	 new LetvRequest<UpdateUserInfoBean>(UpdateUserInfoBean.class)
         .setRequestType(NETWORK_ONLY)
         .setUrl(LoginSdkApi.getInstance().getUpdateAddressAreaUrl(province, city, area))
         .setParser(new UpdateUserInfoParser())
         .setCallback(new UpdateAreaResponse(this, simpleResponse))
         .add();
    }
    /**
     * 设置NickName
     */
    public void updateUserNickName(String newNick, String clientOs, SimpleResponse<UpdateUserInfoBean> simpleResponse){
       
    	 new LetvRequest<UpdateUserInfoBean>(UpdateUserInfoBean.class)
         .setRequestType(NETWORK_ONLY)
         .setUrl(LoginSdkApi.getInstance().getUpdateNickNameUrl(newNick, clientOs))
         .setParser(new UpdateUserInfoParser())
         .setCallback(new UpdateNickNameResponse(this, simpleResponse))
         .add();
    }
    
    /**
     * 设置生日
     */
    
    public void updateUserBirthday(String birthday, String clientOs, SimpleResponse<UpdateUserInfoBean> simpleResponse){
     
    	 new LetvRequest<UpdateUserInfoBean>(UpdateUserInfoBean.class)
         .setRequestType(NETWORK_ONLY)
         .setUrl(LoginSdkApi.getInstance().getUpdateBirthdayUrl(birthday, clientOs))
         .setParser(new UpdateUserInfoParser())
         .setCallback(new UpdateBirthdayResponse(this, simpleResponse))
         .add();
    }

    /**
     * 新浪微博登录
     *
     * @param token          前端SDK用户登录后， 从SDK中获取的token
     * @param expirationDate 过期时间(新浪微博可需要)
     */
    public void sinaWeiboLoginTask(String token, String expirationDate, SimpleResponse<UserBean> simpleResponse) {
        // Each third-party login turns its provider tokens into a URL and delegates to
        // thirdPartLoginTask, so all of them answer with a UserBean through
        // ThirdPartLoginResponse.
        thirdPartLoginTask(LoginSdkApi.getInstance().getSinaWeiboLoginUrl(token, expirationDate), simpleResponse);
    }

    /**
     * QQ登录
     *
     * @param accessToken 前端QQ SDK用户登录后， 从SDK中获取的token
     * @param openid      前端QQ SDK用户登录后， 从SDK中获取的openid
     * @param expires     过期时间
     */
    public void qqLoginTask(String accessToken, String openid, String expires, SimpleResponse<UserBean> simpleResponse) {
        thirdPartLoginTask(LoginSdkApi.getInstance().getQQLoginUrl(accessToken, openid, expires), simpleResponse);
    }

    /**
     * 微信登录
     *
     * @param token
     * @param openid
     */
    public void weixinLoginTask(String token, String openid, SimpleResponse<UserBean> simpleResponse) {
        thirdPartLoginTask(LoginSdkApi.getInstance().getWeixinLoginUrl(token, openid), simpleResponse);
    }

    /**
     * Facebook登录
     *
     * @param token
     */
    public void facebookLoginTask(String token, SimpleResponse<UserBean> simpleResponse) {
        thirdPartLoginTask(LoginSdkApi.getInstance().getFacebookLoginUrl(token), simpleResponse);
    }

    /**
     * Google登录
     *
     * @param tokenid
     */
    public void googleLoginTask(String tokenid, SimpleResponse<UserBean> simpleResponse) {
        thirdPartLoginTask(LoginSdkApi.getInstance().getGoogleLoginUrl(tokenid), simpleResponse);
    }

    /**
     * 第三方ID登录
     *
     * @param url
     */
    private void thirdPartLoginTask(String url, SimpleResponse<UserBean> simpleResponse) {
        // VolleyNoCache keeps login answers out of the cache. The provider tokens travel in the
        // GET URL built by the calling method.
        new LetvRequest<UserBean>(UserBean.class).setRequestType(NETWORK_ONLY).setCache(new VolleyNoCache()).setUrl(url).setParser(new UserBeanParser()).setCallback(new ThirdPartLoginResponse(this, simpleResponse)).add();
    }
    
    /**
     * 获取登录任务() 此接口直接返回UserBean
     *
     * @param username    帐号：手机号、邮箱、userName
     * @param pwd         密码
     * @param captcha     验证码，没有传“”
     * @param captchaID   验证码ID，没有传”“
     * @param clientId    client_id
     * @param gsmInfo
     * @param simpleResponse
     */
   public void getLoginTask(GSMInfo gsmInfo, String username, String pwd, String captcha, String captchaID, String clientId, SimpleResponse<UserBean> simpleResponse) {

       // Unlike the third-party logins, the credentials, captcha and GSMInfo go as POST parameters
       // built by getLoginParameter to a fixed base URL, with caching disabled.
       new LetvRequest<UserBean>(UserBean.class).setRequestType(NETWORK_ONLY).setCache(new VolleyNoCache()).setUrl(LoginSdkApi.getInstance().getLoginBaseUrl()).addPostParams(LoginSdkApi.getInstance().getLoginParameter(gsmInfo,username, pwd, captcha, captchaID, clientId)).setParser(new UserBeanParser()).setCallback(new LoginResponse(this, simpleResponse)).add();
    }

	public void judgeLoginTask(String uid, SimpleResponse<JudgeLoginBean> simpleResponse) {
		// This has the same shape as getLoginTask: a fixed URL, the uid sent as a POST parameter
		// and no cache, with the answer parsed into JudgeLoginBean.
		new LetvRequest<JudgeLoginBean>(JudgeLoginBean.class).setRequestType(NETWORK_ONLY).setCache(new VolleyNoCache()).setUrl(LoginSdkApi.getInstance().judgeLoginBaseUrl()).addPostParams(LoginSdkApi.getInstance().judgeLoginParameter(uid)).setParser(new JudgeLoginParser()).setCallback(new JudgeLoginResponse(this, simpleResponse)).add();
	}
    
    
   /**
    * Carries the background result to onPostExecute: the decoded image and the captchaId cookie
    * value. Either may be null.
    */
   class RequestCodeImageData {// 验证码
        public Bitmap bitmap;
        public String cookeid;
    }

   /**
    * 获取图片验证码 根据URL
    */
   class RequestGetverification extends AsyncTask<String, Void, RequestCodeImageData> {
       /**
        * The callback is fixed when the task is built, so a later change to mVfResponseCallback
        * does not redirect this download's result.
        */
       private final VfResponseCallback mCallback;

       RequestGetverification(VfResponseCallback callback) {
           mCallback = callback;
       }

       @Override
       protected RequestCodeImageData doInBackground(String... param) {
           // Only the first argument is read, so execute must be given at least one URL.
           String url = param[0];
           HttpClient client;

           // A new client per download means its cookie store holds only cookies from this
           // exchange, and getCaptchaId cannot pick up an older captchaId.
           client = new DefaultHttpClient();
           HttpGet request = new HttpGet(url);
           HttpResponse response;
           try {
               response = client.execute(request);
               LogInfo.log("ZSM", " 获取图片验证码=" + response.getStatusLine().getStatusCode());
               // Any status other than 200 falls through to the final return null, which
               // onPostExecute reports as an error.
               if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                   RequestCodeImageData retImageData = new RequestCodeImageData();
                   // The cookie is read right after execute, while the client still holds the
                   // cookies set by this response.
                   retImageData.cookeid = getCaptchaId(client);
                   HttpEntity entity = response.getEntity();
                   if (entity == null) {
                       LogInfo.log("ZSM", " 获取图片验证码 HttpEntity is null");
                   }
                   ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                   InputStream inputStream = null;
                   try {
                       inputStream = entity.getContent();
                       // The body is copied into memory in 1024-byte chunks until read returns -1.
                       // A 3000-byte image takes reads of 1024, 1024 and 952 bytes.
                       byte[] buffer = new byte[1024];
                       int len = -1;
                       while ((len = inputStream.read(buffer)) != -1) {
                           byteArrayOutputStream.write(buffer, 0, len);
                       }
                   } finally {
                       if (byteArrayOutputStream != null) {
                           byteArrayOutputStream.close();
                       }
                       if (inputStream != null) {
                           inputStream.close();
                       }
                   }
                   byte[] bitmapByte = byteArrayOutputStream.toByteArray();
                   // decodeByteArray returns null for bytes that are not a decodable image;
                   // onPostExecute then reports an error.
                   Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
                   retImageData.bitmap = bitmap;
                   return retImageData;
               }
           } catch (ClientProtocolException e) {
               e.printStackTrace();
           } catch (IOException e) {
               LogInfo.log("ZSM == " + "获取验证码错误：  " +e.getMessage());
               e.printStackTrace();
           } catch (Exception e) {
               LogInfo.log("ZSM == " + "获取验证码错误：  " +e.getMessage());
               e.printStackTrace();
           }
           // Reached on a non-200 status or after any caught exception.
           return null;
       }

       @Override
       protected void onPostExecute(RequestCodeImageData param) {
           super.onPostExecute(param);
           // Failed downloads and undecodable images are reported as an error.
           if (param == null || param.bitmap == null) {
               if (mCallback != null) {
                   mCallback.responseError();
               }
               return;
           }
           LogInfo.log("glh", "cookie= "+param.cookeid);
          // Only a non-null bitmap gets here. The captchaId may still be null when the server set
          // no such cookie.
          if (mCallback != null) {
        	  mCallback.responseBitmap(param.bitmap, param.cookeid);
          }
       }
   }

   // 从cookie中取出验证码ID
   final String getCaptchaId(HttpClient mHttpCientDefault) {
       // Cookie names are matched exactly and case-sensitively against this tag.
       final String captchaIdTag = "captchaId";
       CookieStore cookieStore = ((AbstractHttpClient)  mHttpCientDefault).getCookieStore();
       String cookie = null;
       List<Cookie> cookies = cookieStore.getCookies();
       // The loop scans every cookie without breaking. If several are named captchaId, the last
       // one in the store wins; if there are none, null is returned.
       for (int j = 0; j < cookies.size(); j++) {
           Cookie cl = cookies.get(j);
           String cookiName = cl.getName();
           if (!TextUtils.isEmpty(cookiName) && cookiName.equals(captchaIdTag)) {
               cookie = cl.getValue();
           }
       }
       return cookie;
   }

    /**
     * 自动登录接口
     *
     * @param uid
     * @param uname
     * @param simpleResponse
     */
    public void getSupperIdLoginBindTask(String uid, String uname, SimpleResponse<SuperIdLoginBean> simpleResponse) {
        // The three super-id calls post to fixed base URLs with caching disabled, parse into
        // SuperIdLoginBean, and each has its own logging wrapper.
        new LetvRequest<SuperIdLoginBean>(SuperIdLoginBean.class).setRequestType(NETWORK_ONLY).setCache(new VolleyNoCache()).setUrl(LoginSdkApi.getInstance().getSupperIdLoginBindBaseUrl()).addPostParams(LoginSdkApi.getInstance().getSupperIdLoginBindParameter(uid, uname)).setParser(new SuperIdLoginParser()).setCallback(new SuperIdLoginBindResponse(this, simpleResponse)).add();
    }

    /**
     * 根据code得token
     *
     * @param code
     * @param simpleResponse
     */
    public void getSupperIdLoginTokenByCode(String code, SimpleResponse<SuperIdLoginBean> simpleResponse) {
        // The code is sent as a POST parameter rather than in the URL, and the token comes back
        // inside SuperIdLoginBean.
        new LetvRequest<SuperIdLoginBean>(SuperIdLoginBean.class).setRequestType(NETWORK_ONLY).setCache(new VolleyNoCache()).setUrl(LoginSdkApi.getInstance().getSupperIdLoginTokenByCodeBaseUrl()).addPostParams(LoginSdkApi.getInstance().getSupperIdLoginTokenByCodeParameter(code)).setParser(new SuperIdLoginParser()).setCallback(new SuperIdLoginTokenResponse(this, simpleResponse)).add();
    }

    /**
     * 检测token是否已经绑定
     *
     * @param uid
     * @param simpleResponse
     */
    public void getSupperIdLoginCheckBind(String uid, SimpleResponse<SuperIdLoginBean> simpleResponse) {
        new LetvRequest<SuperIdLoginBean>(SuperIdLoginBean.class).setRequestType(NETWORK_ONLY).setCache(new VolleyNoCache()).setUrl(LoginSdkApi.getInstance().getSupperIdLoginCheckBindBaseUrl()).addPostParams(LoginSdkApi.getInstance().getSupperIdLoginCheckBindParameter(uid)).setParser(new SuperIdLoginParser()).setCallback(new SuperIdLoginCheckBindResponse(this, simpleResponse)).add();
    }
}
