/*
 * Renders a list of chat events in a RecyclerView, choosing one of four row layouts from each
 * event's type and action, and plays voice messages from those rows. Before a voice row is bound,
 * its audio is written to the external cache under the name uid + date + ".amr": type 2 decodes
 * Base64 bytes on the calling thread, and type 3 downloads from a URL on a new thread. playVoice
 * later opens that same file with MediaPlayer. The player, the running AnimationDrawable, the
 * playing holder and its position are fields shared by playVoice, the player listeners and the
 * scroll-driven refreshers, which stop or restart the animation as the row leaves or re-enters the
 * screen. requestUserInfo sends a userAccount command and shows a FollowDialog built from the
 * reply.
 */
package com.ixdeto.sdk.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.socket.expand.utils.Url;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.UserInfoRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.FileManager;
import com.ixdeto.sdk.ui.util.ImageLoaderUtil;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.util.Utils;
import com.ixdeto.sdk.ui.view.ChatView;
import com.ixdeto.sdk.ui.view.RoundImageView;
import com.ixdeto.sdk.ui.window.FollowDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"NewApi"})
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  private final String TAG = "RecyclerViewAdapter";
  // Kept as passed rather than copied. getItemCount, getItemViewType and onBindViewHolder all
  // index it directly, so any change to the list must be followed by the matching notify call.
  private List<ChatEvent> mChatEvents;
  private ImageLoader mImageLoader;
  private RecyclerView mRecyclerView;
  private LayoutInflater mLayoutInflater;
  DisplayImageOptions options;
  LinearLayoutManager layoutManager;
  Context context;
  // This constructor leaves mChatView and layoutManager unset. setRootView must supply the chat
  // view before rows are bound, because the click handlers and the scroll listener dereference it.
  public RecyclerViewAdapter(Context context, List<ChatEvent> mChatEvents, RecyclerView mRecyclerView,LinearLayoutManager mLayoutManager, TextView textView)
  {
    this.context = context;
    this.mChatEvents = mChatEvents;
    this.mRecyclerView = mRecyclerView;
    this.mLayoutManager = mLayoutManager;
    mLayoutInflater = LayoutInflater.from(context);
    options = ImageLoaderUtil.getOptions();
    mImageLoader = ImageLoader.getInstance();
    
  }

  // Sets mChatView directly. layoutManager is read from the RecyclerView itself, but every
  // position query in this class goes through mLayoutManager.
  public RecyclerViewAdapter(Context context, List<ChatEvent> mChatEvents, RecyclerView mRecyclerView, LinearLayoutManager mLayoutManager, ChatView mChatView)
  {
    this.context = context;
    this.mChatEvents = mChatEvents;
    this.mRecyclerView = mRecyclerView;
    this.mLayoutManager = mLayoutManager;
    this.mLayoutInflater = LayoutInflater.from(context);

    this.options = ImageLoaderUtil.getOptions();
    this.mImageLoader = ImageLoader.getInstance();

    this.mChatView = mChatView;
    layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
  }

  // Used for every visibility and scroll-position query. Positions only line up if this is the
  // manager attached to mRecyclerView.
  LinearLayoutManager mLayoutManager;
  // Maps an adapter position to the root view taken from the row last bound there. A rebind of the
  // same position overwrites the entry.
  private SparseArray<View> mTotalViews = new SparseArray();
  private boolean isShowLookInfo = false;
  public boolean getShowLookInfo()
  {
    return isShowLookInfo;
  }
  public void addFavorDisplayItem()
  {
  }
  // Set by the scroll listener: true while the list is scrolled away from its last row, false when
  // it is at the bottom.
  boolean shouldDisplay = false;
  public void setShouldDisplay(boolean should){
    shouldDisplay = should;
  }
  // Receives isShow(false) when the list reaches the bottom. It receives isShow(true) when the
  // list is away from the bottom and the chat view's isPop flag is false.
  public interface ShowLookInfoCallBack{
    void isShow(boolean isShow);
  }

  public ShowLookInfoCallBack lookInfoCallBack;

  public void setShowLookInfoListener(ShowLookInfoCallBack lookInfoCallBack){
    this.lookInfoCallBack = lookInfoCallBack;

  }
  public boolean getShouldDisplay(){
    return shouldDisplay;
  }

  // View types 2 and 3 share the voice layout, and 1001 (from getItemViewType) gets the favor
  // layout. Any other type returns a null holder. Inflating with a null parent drops the layout
  // params of the XML root, so RecyclerView applies its default params instead.
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    RecyclerView.ViewHolder holder = null;
    View view = null;
    switch (viewType)
    {
      case 0:
        view = this.mLayoutInflater.inflate(R.layout.item_chat_join, null);
        holder = new JoinedHolder(view);
        break;
      case 1001:
        view = this.mLayoutInflater.inflate(R.layout.item_chat_favor_rocket, null);
        holder = new FavorHolder(view);
        break;
      case 1:
        view = this.mLayoutInflater.inflate(R.layout.item_chat_message, null);
        holder = new MessageHolder(view);

        break;
      case 2:
        view = this.mLayoutInflater.inflate(R.layout.item_chat_message_voice, null);
        holder = new VoiceHolder(view);
        break;


      case 3:
        view = this.mLayoutInflater.inflate(R.layout.item_chat_message_voice, null);
        holder = new VoiceHolder(view);
        break;
    }
    return holder;
  }

  // onBindViewHolder runs for every row, so this flag limits the observer registration below to
  // the first bind.
  private boolean mDataObserverRegistered = false;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    final ChatEvent event = this.mChatEvents.get(position);
    // Reads the derived type, not event.getType(), so a type 1 event with action 10 binds as a
    // favor row (1001).
    int i = getItemViewType(position);
    switch (i) {
      case 0: {
        // The join row is only filled in when a logged-in user exists. Otherwise a recycled holder
        // keeps the text from its previous bind.
        final LoginUserInfo loginUserInfo = LoginUtil.getLoginUserInfo(context);
        if (loginUserInfo != null) {
          JoinedHolder holder = (JoinedHolder) viewHolder;
          // An empty content string still gets the four-space gap after the nickname from
          // setupMessage.
          holder.nameTV.setText(setupMessage(event.getNickName(), "", 1, event.getUid()));
          // Uses the same per-uid color that setupMessage applies to the nickname span.
          holder.joinTV.setTextColor(Utils.getNameColor(event.getUid()));

          holder.nameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(event.getUid().equals(loginUserInfo.getUid())){
                return;
              }
            }
          });
          holder.itemView.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mChatView.hideInputWindow();
            }
          });
          this.mTotalViews.put(position, holder.nameTV.getRootView());
        }
        break;
      }
      case 1:
        MessageHolder msgHolder = (MessageHolder) viewHolder;
        msgHolder.messageTV.setText(setupMessage(event.getNickName(), event.getContent(), 1, event.getUid()));
        // The long-press starts a direct message to this sender, and is attached only when a chat
        // view is present. The same listener is set on both the text and its root view, so a
        // long-press on either one triggers it.
        if (mChatView != null) {
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            mChatView.readyDirectMessage(event.getNickName(), event.getUid());
            return true;
          }
        };
          msgHolder.messageTV.setOnLongClickListener(longClickListener);
          msgHolder.messageTV.getRootView().setOnLongClickListener(longClickListener);
        }
        msgHolder.messageTV.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            LoginUserInfo loginUserInfo = LoginUtil.getLoginUserInfo(context);
            if(loginUserInfo == null){
              return;
            }
            if(event.getUid().equals(loginUserInfo.getUid())){
              return;
            }
          }
        });
        View rootView = msgHolder.messageTV.getRootView();
        this.mTotalViews.put(position, rootView);
        break;
      case 2:
      case 3:
        // Runs on every bind. A type 2 event rewrites its file each time, and a type 3 event
        // starts a new download thread each time.
        voiceToFile(event);
        final VoiceHolder voiceHolder = (VoiceHolder) viewHolder;
        // A recycled holder's tag still holds the position it was last bound to. If that was the
        // playing position, its animation is reset to the first frame so the reused row does not
        // look as if it is playing.
        if (voiceHolder.voiceBtn.getTag() != null) {
          int taggedPosition = (Integer) voiceHolder.voiceBtn.getTag();
          if (taggedPosition == this.currentPosition) {
            if(mCurrentDrawable != null){
              mCurrentDrawable.stop();
              mCurrentDrawable.selectDrawable(0);
              voiceHolder.voiceBtn.setImageDrawable(mCurrentDrawable);
            } else {
              mCurrentDrawable = (AnimationDrawable) voiceHolder.voiceBtn.getBackground();
              voiceHolder.voiceBtn.setImageDrawable(mCurrentDrawable);
              mCurrentDrawable = null;
            }
          }
        }
        // playVoice reads this tag back into currentPosition, so it must be set before any tap can
        // reach the button.
        voiceHolder.voiceBtn.setTag(new Integer(position));
        voiceHolder.nameTV.setText(setupMessage(event.getNickName(), "", 1, event.getUid()));
        voiceHolder.nameTV.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            LoginUserInfo loginUserInfo = LoginUtil.getLoginUserInfo(context);
            if(loginUserInfo == null){
              return;
            }
            if(event.getUid().equals(loginUserInfo.getUid())){
              return;
            }
          }
        });
        voiceHolder.messageTV.setText(event.getContent());

        if (mChatView != null) {
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
              mChatView.readyDirectMessage(event.getNickName(), event.getUid());
            return true;
          }
        };
          voiceHolder.voiceBtn.setOnLongClickListener(longClickListener);

        }
        voiceHolder.voiceBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
             LoginUserInfo loginUserInfo = LoginUtil.getLoginUserInfo(context);
             if(loginUserInfo == null){
               return;
             }
             if(event.getUid().equals(loginUserInfo.getUid())){
               return;
             }
           }
         });


        // The button's layout background is cast to AnimationDrawable. The same drawable object is
        // what playVoice starts and what the refreshers stop.
        final AnimationDrawable background = (AnimationDrawable) voiceHolder.voiceBtn.getBackground();

        // A view keeps only one click listener, so this one replaces the listener set just above.
        // A tap now plays this row's voice.
        voiceHolder.voiceBtn.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            RecyclerViewAdapter.this.playVoice(event, background, voiceHolder);
          }
        });
        // A tap anywhere on the row's root view also plays the voice, then hides the chat input
        // window.
        voiceHolder.voiceBtn.getRootView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            playVoice(event, background, voiceHolder);
            mChatView.hideInputWindow();
          }
        });
        this.mTotalViews.put(position, voiceHolder.nameTV.getRootView());
        break;
      case 1001:
        FavorHolder favorHolder = (FavorHolder) viewHolder;
        favorHolder.nameTV.setText(event.getContent());
        this.mTotalViews.put(position, favorHolder.nameTV.getRootView());
        break;
    }
    // Registers the observer only once per adapter.
    if (!mDataObserverRegistered) {
      mDataObserverRegistered = true;
    registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
      }
    });
    }

    // The scroll listener is replaced on every bind. Each scroll first syncs the voice animation,
    // then works out whether the list sits at its bottom.
    mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      public void onScrolled(int dx, int dy) {
        refrehsPlayingVoice();
        refreshVoiceAnimator();
        try {

          // Example: the RecyclerView is 800 px tall and the last visible row's bottom is at 860.
          // Then 860 - 800 = 60, which is within 100, so if that row is the last item the list
          // counts as at the bottom. When no row is visible, findViewByPosition returns null, and
          // the exception is caught here with shouldDisplay left unchanged.
          if ((mLayoutManager.findViewByPosition(mLayoutManager.findLastVisibleItemPosition()).getBottom() - mChatView.getRecycleView().getHeight() <= 100)
                  && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
            if(lookInfoCallBack!= null){
              lookInfoCallBack.isShow(false);
            }
            shouldDisplay = false ;
            return;

          }else{
            // While the chat view's isPop flag is set, the callback is not told to show, but
            // shouldDisplay still becomes true.
            if(!mChatView.isPop&&lookInfoCallBack!= null){
              lookInfoCallBack.isShow(true);
            }
            shouldDisplay = true;
            return;
          }
        } catch (Exception e) {

        }
      }

      public void onScrollStateChanged(int newState) {

      }
    });
  }

  // Acts only when a player, a drawable and a holder all exist. If the playing row has scrolled
  // out of view, its animation is stopped at frame 0. If the row is visible again with audio still
  // playing and the animation idle, the animation restarts and a completion listener is
  // reinstalled to clear the shared state.
  public void refrehsPlayingVoice() {
    if ((currentPlayVoiceItem != null) && (this.mVoicePlayer != null) && (this.mCurrentDrawable != null))
    {
      if ((!isVoiceItemVisible(this.currentPosition)) && (this.mVoicePlayer.isPlaying()) && (this.mCurrentDrawable.isRunning()) && (this.currentPosition >= 0))
      {
        this.mCurrentDrawable.stop();
        this.mCurrentDrawable.selectDrawable(0);
        this.currentPlayVoiceItem.voiceBtn.setImageDrawable(this.mCurrentDrawable);
      }
      else if ((isVoiceItemVisible(this.currentPosition)) && (!this.mCurrentDrawable.isRunning()) && (this.mVoicePlayer.isPlaying()) && (this.currentPosition >= 0))
      {
        this.mCurrentDrawable.start();
        this.mVoicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
          public void onCompletion(MediaPlayer player)
          {
            RecyclerViewAdapter.this.mCurrentDrawable.stop();
            RecyclerViewAdapter.this.mCurrentDrawable.selectDrawable(0);
            RecyclerViewAdapter.this.currentPlayVoiceItem.voiceBtn.setImageDrawable(RecyclerViewAdapter.this.mCurrentDrawable);
            RecyclerViewAdapter.this.mCurrentDrawable = null;
            RecyclerViewAdapter.this.currentPlayVoiceItem = null;
          }
        });
      }
    }
  }

  // The range is inclusive at both ends. For example, with rows 5 to 12 visible, position 12
  // counts as visible and 13 does not. When nothing is visible, both finders return -1.
  public boolean isVoiceItemVisible(int position)
  {
    return (this.mLayoutManager.findLastVisibleItemPosition() >= position) && (this.mLayoutManager.findFirstVisibleItemPosition() <= position);
  }

  // Runs on the main thread after each scroll. It starts the animation of the visible row at
  // currentPosition while audio plays and stops any other visible voice animation. Any exception
  // in the loop, for example from a cast or a null holder, is caught and printed, so one bad row
  // ends this pass without crashing.
  public void refreshVoiceAnimator()
  {
    mRecyclerView.post(new Runnable()
    {
      public void run()
      {
        try
        {
          if (RecyclerViewAdapter.this.mVoicePlayer != null)
          {
            int firstPosition = RecyclerViewAdapter.this.mLayoutManager.findFirstVisibleItemPosition();
            int lastPosition = RecyclerViewAdapter.this.mLayoutManager.findLastVisibleItemPosition();
            if ((firstPosition >= 0) && (lastPosition >= 0))
            {
              for (int position = firstPosition; position <= lastPosition; position++)
              {
                if (RecyclerViewAdapter.this.getItemViewType(position) >= 2)
                {
                  final  VoiceHolder voiceHolder     = (RecyclerViewAdapter.VoiceHolder)RecyclerViewAdapter.this.mChatView.getRecycleView().findViewHolderForPosition(position);
                  final AnimationDrawable animationDrawable = (AnimationDrawable)voiceHolder.voiceBtn.getBackground();
                  if ((RecyclerViewAdapter.this.mVoicePlayer.isPlaying()) && (position == RecyclerViewAdapter.this.currentPosition))
                  {
                    if ((RecyclerViewAdapter.this.mVoicePlayer.isPlaying()) && (position == RecyclerViewAdapter.this.currentPosition) && (!animationDrawable.isRunning()))
                    {
                      animationDrawable.start();
                      // Replaces the completion listener set in playVoice. When playback ends,
                      // this holder's button is reset and the shared drawable and holder fields
                      // are cleared.
                      RecyclerViewAdapter.this.mVoicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                      {
                        public void onCompletion(MediaPlayer player)
                        {
                          animationDrawable.stop();
                          animationDrawable.selectDrawable(0);
                          voiceHolder.voiceBtn.setImageDrawable(animationDrawable);
                          if (RecyclerViewAdapter.this.mCurrentDrawable != null) {
                            RecyclerViewAdapter.this.mCurrentDrawable = null;
                          }
                          if (RecyclerViewAdapter.this.currentPlayVoiceItem != null) {
                            RecyclerViewAdapter.this.currentPlayVoiceItem = null;
                          }
                        }
                      });
                    }
                  }
                  else if (animationDrawable.isRunning())
                  {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                    voiceHolder.voiceBtn.setImageDrawable(animationDrawable);
                  }
                }
              }
            }
          }


        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    });
  }

  public int getItemCount()
  {
    return this.mChatEvents.size();
  }

  // Example: type 1 with action 10 gives 1001, type 1 with action 0 gives 1, and type 2 gives 2
  // whatever its action.
  public int getItemViewType(int position)
  {
    int type = this.mChatEvents.get(position).getType();
    int action = this.mChatEvents.get(position).getAction();
    if((type == 1) &&(action == 10)){
      return 1001;
    }
    return type;
  }
  // For example, at density 2.0, 10 dp gives 20 px. The result is truncated to an int.
  public static int dipToPx(Context context, int dp) {
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (context.getResources().getDisplayMetrics()));
  }
// Nicknames longer than this many characters are cut to this length, and "…" is appended.
private static int MAX_LENGHTH = 10;
  // Example: the 12-character nickname "abcdefghijkl" becomes "abcdefghij…" (11 characters). Both
  // spans cover indices 0 to 11, and the content after the four spaces keeps the default style. A
  // null nickname throws at length().
  private SpannableString setupMessage(String nickName, String content, int fontStyle, String uid){
    SpannableString ss;
    if(nickName.length()>MAX_LENGHTH){
      nickName = nickName.substring(0,MAX_LENGHTH)+"…";
    }
    ss = new SpannableString(nickName+"    "+content);
    ss.setSpan(new ForegroundColorSpan(Utils.getNameColor(uid)), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss.setSpan(new StyleSpan(fontStyle),0,nickName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return ss;
  }

  // Only types 2 and 3 produce a file. Any other type does nothing here.
  private void voiceToFile(ChatEvent event) {
    if (event.getType() == 2)
      voiceByteToFile(event);
    else if (event.getType() == 3)
      voiceNetToFile(event);
  }

  /**
   * 将音频网络文件保存到本地
   */
  private void voiceNetToFile(final ChatEvent event) {
    // Without an external cache directory there is nowhere to write, so no download thread is
    // started.
    final String cacheString = FileManager.getExternalCacheString(context);
    if (TextUtils.isEmpty(cacheString))
      return;
    // The network read runs on its own thread because Android throws NetworkOnMainThreadException
    // for network I/O on the main thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        downloadVoiceFile(event,cacheString);
      }
    }).start();
  }
  // Writes the response body to cacheString/filename in 512-byte chunks. FileOutputStream
  // truncates any earlier copy. If a failure happens partway, the bytes already written stay in
  // the file, and the finally block closes the stream.
  final void downloadVoiceFile(ChatEvent event,String cacheString) {
    FileOutputStream fileOutputStream = null;
    try {
      String filename = getFileName(event);
      HttpURLConnection connection = (HttpURLConnection) Url.parse(event.getVoice()).openConnection();
      connection.getInputStream();
      File file = new File(cacheString,filename);
      fileOutputStream = new FileOutputStream(file);

      InputStream inputStream = connection.getInputStream();
      byte[] buffer = new byte[512];
      // Copies until read returns -1 at the end of the stream. Each write uses only the count
      // actually read, so a short final chunk is not padded.
      for (int read = inputStream.read(buffer, 0, buffer.length);read != -1;read = inputStream.read(buffer, 0, buffer.length)) {
        fileOutputStream.write(buffer, 0, read);
      }
      inputStream.close();
      fileOutputStream.flush();
      fileOutputStream.close();
    }
    catch (IOException e) {
      e.printStackTrace();

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (fileOutputStream != null)
        try {
          fileOutputStream.flush();
          fileOutputStream.close();
        } catch (IOException closeException) {
          closeException.printStackTrace();
        }
    }
  }

  // An empty voice string returns before anything is written. Malformed Base64 makes decode throw
  // IllegalArgumentException, which happens outside the try block below.
  private void voiceByteToFile(ChatEvent event)
  {
    if (TextUtils.isEmpty(event.getVoice())) {
      return;
    }
    byte[] voiceBytes = Base64.decode(event.getVoice(), Base64.DEFAULT);
    ByteArrayInputStream inputStream = new ByteArrayInputStream(voiceBytes);
    String filename = getFileName(event);
    String cacheString = FileManager.getExternalCacheString(this.context);
    if (TextUtils.isEmpty(cacheString)){
      return;
    }
     File file = new File(cacheString, filename);
    // An existing file is deleted first. In both branches the FileOutputStream below creates the
    // file anew before writing.
    if (file.exists()) {
      file.delete();
    }
    else{
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
        DebugLog.log("RecyclerViewAdapter", "创建语音文件失败");
      }
    }
    try
    {
      FileOutputStream outputStream = new FileOutputStream(file);
      byte[] buffer = new byte[512];
      for (int read = inputStream.read(buffer, 0, buffer.length);
           read != -1;
           read = inputStream.read(buffer, 0, buffer.length))
        outputStream.write(buffer, 0, read);
      inputStream.close();
      outputStream.flush();
      outputStream.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  // Example: uid "u7" with date 1500 gives "u71500.amr". playVoice builds the same name inline, so
  // the two must stay in step.
  private String getFileName(ChatEvent event)
  {
    return event.getUid() + String.valueOf(event.getDate()) + ".amr";
  }

  // At most one player is kept. playVoice stops and releases the previous one before creating the
  // next.
  MediaPlayer mVoicePlayer;
  AnimationDrawable mCurrentDrawable;
  RecyclerViewAdapter.VoiceHolder currentPlayVoiceItem;
  // The adapter position of the row last started, read from its button's tag. It stays 0 until the
  // first play.
  int currentPosition;
  
  // Tears down any current playback first, resetting the previous row's animation to frame 0, then
  // plays the cached file for this event. The animation starts before the player is prepared. If
  // the file has not been written yet, setDataSource or prepare throws, and the catch block resets
  // the animation and clears the shared state.
  final void playVoice(final ChatEvent event, final AnimationDrawable aniDrawable, final  VoiceHolder voiceHolder) {
    String newName = event.getUid() + String.valueOf(event.getDate()) + ".amr";
    String cacheString = FileManager.getExternalCacheString(context);

    if (TextUtils.isEmpty(cacheString)) {
      return;
    }
    String filePath = cacheString + File.separator + newName;
    System.out.println("RecyclerViewAdapter.playVoice() PATH:" + cacheString);
    if(mVoicePlayer!=null){
      if(mVoicePlayer.isPlaying()){
        mVoicePlayer.stop();
      }
      mVoicePlayer.release();
      mVoicePlayer = null;
    }
    if (mCurrentDrawable != null) {
      // 防止同时播放多个语音
      if (mCurrentDrawable.isRunning())
        mCurrentDrawable.stop();
      if (currentPlayVoiceItem != null) {
        mCurrentDrawable.selectDrawable(0);
        currentPlayVoiceItem.voiceBtn.setImageDrawable(mCurrentDrawable);
        currentPlayVoiceItem = null;
      }
      mCurrentDrawable = null;
    }
      try {
        this.mCurrentDrawable = aniDrawable;
        this.mCurrentDrawable.start();
        this.currentPlayVoiceItem = voiceHolder;
        currentPosition = (Integer) currentPlayVoiceItem.voiceBtn.getTag();
        this.mVoicePlayer = new MediaPlayer();
        System.out.println("RecyclerViewAdapter.playVoice() playVoice  + FilePath:" + filePath);
        this.mVoicePlayer.setAudioStreamType(3);
        this.mVoicePlayer.setDataSource(filePath);
        // Resets whichever holder currentPlayVoiceItem holds when playback ends. The scroll
        // refreshers may have replaced this listener by then.
        this.mVoicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
          public void onCompletion(MediaPlayer player)
          {
            RecyclerViewAdapter.this.mCurrentDrawable.stop();
            RecyclerViewAdapter.this.mCurrentDrawable.selectDrawable(0);
            RecyclerViewAdapter.this.currentPlayVoiceItem.voiceBtn.setImageDrawable(RecyclerViewAdapter.this.mCurrentDrawable);
            RecyclerViewAdapter.this.mCurrentDrawable = null;
            RecyclerViewAdapter.this.currentPlayVoiceItem = null;
          }
        });
        this.mVoicePlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
          {
            // Returning true stops MediaPlayer from also calling onCompletion after an error.
            public boolean onError(MediaPlayer player, int what, int extra)
            {
              RecyclerViewAdapter.this.mCurrentDrawable.stop();
              RecyclerViewAdapter.this.mCurrentDrawable.selectDrawable(0);
              voiceHolder.voiceBtn.setImageDrawable(RecyclerViewAdapter.this.mCurrentDrawable);
              RecyclerViewAdapter.this.mCurrentDrawable = null;
              RecyclerViewAdapter.this.currentPlayVoiceItem = null;
              return true;
            }
          });
        // prepare blocks the calling thread until the local file is ready, then start begins
        // output.
        this.mVoicePlayer.prepare();
        this.mVoicePlayer.start();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        this.mCurrentDrawable.stop();
        this.mCurrentDrawable.selectDrawable(0);
        voiceHolder.voiceBtn.setImageDrawable(this.mCurrentDrawable);
        this.mCurrentDrawable = null;
        this.currentPlayVoiceItem = null;
        System.out.println("RecyclerViewAdapter.playVoice() Exception" + e.getMessage());
      }



  }
  // The player is released only while it is playing. A finished player stays referenced, and the
  // animation and holder fields are not reset here.
  public void stopPlayVoice(){
    if(mVoicePlayer != null && mVoicePlayer.isPlaying()){
      mVoicePlayer.stop();
      mVoicePlayer.release();
      mVoicePlayer = null;
    }
  }
  FollowDialog mFollowDialog;
  // Builds one userAccount command carrying userId. Its header includes the stored time cost for
  // that command. The start time captured here is saved with the end time on both success and
  // failure.
  public void requestUserInfo(final String uid,final  boolean isVideoOwner) {
    final long currentTimeMillis = System.currentTimeMillis();
    Map<String, String> mPostData = new HashMap();
    mPostData.put("userId", uid);
    CmdBody mCmdBody = new CmdBody();
    mCmdBody.cmd = "userAccount";
    mCmdBody.data = mPostData;
    List<CmdBody> mCmdBodyList = new ArrayList();
    mCmdBodyList.add(mCmdBody);
    long mTimeCost = SPManager.getTimeCost(this.context, "userAccount");
    final CmdHeader mCmdHeader = new CmdHeader(this.context, mTimeCost);
    CmdData mCmdData = new CmdData(mCmdBodyList, mCmdHeader);


    final UserInfoRequest mUserInfoRequest = new UserInfoRequest();

    mUserInfoRequest.execute(mCmdData, null, new LetvCallback.OnLetvSuccessListener()
    {
      public void onSuccess(Object result)
      {
        long l = System.currentTimeMillis();
        SPManager.setTimeCost(RecyclerViewAdapter.this.context, "userAccount", currentTimeMillis, l);
        UserInfo mUserInfo = (UserInfo)mUserInfoRequest.parser(result);
        if (mUserInfo == null) {
          ToastUtil.showMessage(RecyclerViewAdapter.this.context, R.string.error_toast_message_net_connect);
        }
        else {
        // The FollowDialog flag is true in viewer mode and false otherwise. After show, the dialog
        // receives the current configuration so its layout matches the orientation.
        if(mChatView.getMode() == ChatView.LiveMode.VIEWER){
          mFollowDialog = new FollowDialog((Activity)context, mUserInfo, uid,true);
          mFollowDialog.show();
          mFollowDialog.onConfigurationChange(context.getResources().getConfiguration());
        }else{

          mFollowDialog = new FollowDialog((Activity)context, mUserInfo, uid,false);
          mFollowDialog.show();
          mFollowDialog.onConfigurationChange(context.getResources().getConfiguration());
        }}

      }
    }, new LetvCallback.OnLetvErrorListener()
    {
      public void onError(HttpException e)
      {
        long l = System.currentTimeMillis();
        SPManager.setTimeCost(RecyclerViewAdapter.this.context, "userAccount", currentTimeMillis, l);
        com.ixdeto.sdk.core.util.DebugLog.logErr("RecyclerViewAdapter",e.getMessage());
        // Code 1003 shows the no-network message. The other listed codes show the connection-error
        // message, and unlisted codes show no toast.
        switch (e.getErrorCode())
        {
          case 1001:
          case 1004:
          case 1005:
          case 1006:
          case 1007:
          case 1008:

            ToastUtil.showMessage(RecyclerViewAdapter.this.context, R.string.error_toast_message_net_connect);
            break;
          case 1002:
            ToastUtil.showMessage(RecyclerViewAdapter.this.context, R.string.error_toast_message_net_connect);
            break;
          case 1003:
            ToastUtil.showMessage(RecyclerViewAdapter.this.context, R.string.nonetwork);
            break;
        }

      }
    });
  }

  // Forwards the new configuration only while the dialog is on screen.
  public void onConfigurationChanged(Configuration config) {
    if (mFollowDialog != null && mFollowDialog.isShowing()) {
      mFollowDialog.onConfigurationChange(config);
    }
  }
  ChatView mChatView;
  // Supplies the chat view used by the click handlers and the scroll listener.
  public void setRootView( ChatView v){
    mChatView = v;
  }

  // For a non-empty list, returns height plus the top of the first visible row. For example,
  // height 200 with a row top of -30 gives 170. If that row has no view, the result falls through
  // to 0. An empty list returns the layout manager's height, and a null list returns 0.
  public int getAdHeigh(int height) {
    if(mChatEvents != null){
    if(mChatEvents.size()>0){
    int mFirstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
    View view = mLayoutManager.findViewByPosition(mFirstVisibleItemPosition);
      if(view != null)
    return height + view.getTop();
    }else{
      return mLayoutManager.getHeight();
    }
    }
    return 0;
  }

  // Returns 0 for a null or empty list, or when the first visible position has no view.
  public int getFirstVisibleItemTop() {
    if (mChatEvents != null) {
      if (mChatEvents.size() > 0) {
        int mFirstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        View view = mLayoutManager.findViewByPosition(mFirstVisibleItemPosition);
        if (view != null) {
          return view.getTop();
        }
      }
    }
    return 0;
  }


  // Holds the single text view of a favor row (view type 1001).
  public class FavorHolder extends RecyclerView.ViewHolder
  {
    public TextView nameTV;

    public FavorHolder(View itemView)
    {
      super(itemView);
      this.nameTV = ((TextView)itemView.findViewById(R.id.id_chat_favor_name));
    }
  }

  // Holds the nickname and join text of a join row (view type 0).
  public class JoinedHolder extends RecyclerView.ViewHolder
  {
    public TextView nameTV;
    public TextView joinTV;

    public JoinedHolder(View itemView)
    {
      super(itemView);
      this.nameTV = ((TextView)itemView.findViewById(R.id.id_chat_joined_name));
      this.joinTV = ((TextView)itemView.findViewById(R.id.id_chat_joined_message));
    }
  }

  // Holds the message text of a chat message row (view type 1).
  public class MessageHolder extends RecyclerView.ViewHolder
  {
    public TextView messageTV;
    public RoundImageView iconIV;

    public MessageHolder(View itemView)
    {
      super(itemView);
      this.messageTV = ((TextView)itemView.findViewById(R.id.id_chat_message));
    }
  }

  // Holds the views of a voice row (view types 2 and 3). The voice button's background must be an
  // AnimationDrawable, because binding and playback cast it to one.
  public class VoiceHolder extends RecyclerView.ViewHolder
  {
    public TextView nameTV;
    public TextView messageTV;
    public ImageView voiceBtn;
    public RoundImageView iconIV;

    public VoiceHolder(View itemView)
    {
      super(itemView);

      this.nameTV = ((TextView)itemView.findViewById(R.id.id_chat_voice_name));
      this.messageTV = ((TextView)itemView.findViewById(R.id.id_chat_voice_message));
      this.voiceBtn = ((ImageView)itemView.findViewById(R.id.id_chat_voice));
    }
  }
}
