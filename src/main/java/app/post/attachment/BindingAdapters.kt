/*
 * Binds post, explore and circle data to Android views, in the style of data-binding adapters:
 * each top-level function takes a view plus nullable data and sets visibility, text, click
 * routing, images or adapters on it. Image work goes through Glide, navigation through Router, and
 * video views are wired to a PostMediaListener before playback is bound. The functions share no
 * state, so they can run in any order and again on a recycled view. The short functions at the end
 * only forward to the fuller ones above them.
 */
@file:JvmName("BindingAdapters")

package app.post.attachment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.circle.ui.CircleListAdapter
import app.explore.ExploreCallbacks
import app.explore.listener.ExploreListener
import app.explore.listener.VideoFullScreenListener
import app.home.model.ActiveRankData
import app.home.model.BannerData
import app.home.model.SmallBannerData
import app.home.model.TopCreatorData
import app.model.AttachmentInfo
import app.model.CircleInfo
import app.model.CircleJoinedData
import app.model.CircleMember
import app.model.ExplorePopularDto
import app.model.SlimUserInfo
import app.ui.adapter2.ExplorePopularAdapter
import app.ui.adapter2.ExploreSmallBannerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.piasy.biv.view.BigImageView
import com.google.android.flexbox.FlexboxLayout
import com.ixlalor.community.common.ui.R
import com.ixlalor.community.common.ui.bindVideoPlayer
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.ixlalor.community.common.ui.widget.AvatarLayout
import com.ixlalor.community.common.ui.widget.CircleMineFollowingRecyclerview
import com.ixlalor.community.common.ui.widget.ExploreBannerFrameLayout
import com.xiaojinzi.component.impl.Router
import image.ImageTransform
import navigation.PlazaNavigator.ImageOptions
import post.PostMediaListener
import post.VideoPlayerListener

/**
 * A null url loads the default avatar directly, and a non-null url shows that same drawable as a
 * placeholder until the download completes.
 */
fun loadAvatar(imageView: ImageView, url: String?) {
	if (url == null) {
		Glide.with(imageView)
			.load(R.drawable.ic_avatar_default)
			.into(imageView)
	} else {
		Glide.with(imageView)
			.load(url)
			.placeholder(R.drawable.ic_avatar_default)
			.into(imageView)
	}
}



@SuppressLint("UseCompatLoadingForDrawables")
fun bindPopularTag(textView: TextView, dto: ExplorePopularDto?) {
	// Visibility is set first because the background choice below reads it back from the view
	// rather than calling hasRank again.
	textView.visibility = if (dto?.hasRank() == true) {
		View.VISIBLE
	} else View.GONE
	// The text is set even when the tag is hidden, so a null dto gives the string "null" on a view
	// that is GONE.
	textView.text = dto?.rank.toString()
	val background = if (textView.visibility == View.VISIBLE) {
		// Ranks 1 to 3 each get their own colour and any other rank falls back to gray; for
		// example, rank 2 gives the yellow shape and rank 7 the gray one.
		when (dto?.rank) {
			1 -> R.drawable.shape_bg_popular_red
			2 -> R.drawable.shape_bg_popular_yellow
			3 -> R.drawable.shape_bg_popular_purple
			else -> R.drawable.shape_bg_popular_gray
		}
	} else 0
	// Zero marks the hidden case, and it clears any background left over from an earlier bind.
	if (background == 0) {
		textView.background = null
	} else {
		textView.background = textView.context.getDrawable(background)
	}
}
fun bindCircleLink(textView: TextView, info: CircleInfo?) {
	// With null info no listener is set, so a listener from an earlier bind stays on the view.
	if (info != null) {
		textView.setOnClickListener {
			Router
				.with(textView.context)
				.hostAndPath("circle/plaza")
				.putLong("key_circle_id", info.id)
				.forward()
		}
	}
}
fun bindAvatar(avatar: AvatarLayout, info: SlimUserInfo?, listener: ExploreListener?) {
	avatar.bindAvatarInfo(info)
	// The click handler is attached only when both the listener and the user are present.
	if (listener != null && info != null) {
		info.id
		avatar.setOnClickListener(){ notifyAvatarClick(listener, info, it) }
	}
}
private fun notifyAvatarClick(listener: ExploreListener, info: SlimUserInfo, it: View?) {
	listener.onStayDuration(info.id)
}

fun bindUserFlags(flexboxLayout: FlexboxLayout, flags: List<String>?) {
	flexboxLayout.visibility = if (flags.isNullOrEmpty()) View.GONE else View.VISIBLE
	// Clearing first keeps flags from piling up when the same layout is bound again.
	flexboxLayout.removeAllViews()
	val inflater = LayoutInflater.from(flexboxLayout.context)
	flags?.forEach {
		// The view is inflated with attachToRoot false so that it gets the flexbox layout params
		// and is then added explicitly.
		val view = inflater.inflate(R.layout.layout_user_flag, flexboxLayout, false) as TextView
		view.text = it
		flexboxLayout.addView(view)
	}
}



fun bindVideoPlayer(
	videoPlayerView: VideoPlayerView,
	attachment: AttachmentInfo?,
	owner: LifecycleOwner,
	listener: PostMediaListener?,
) {
	// A missing attachment hides the player and leaves its listeners and source unchanged.
	if (attachment == null) {
		videoPlayerView.visibility = View.GONE
		return
	}
	videoPlayerView.visibility = View.VISIBLE
	// Entering fullscreen passes the player to onPlayerReleased and leaving it passes null, so the
	// listener can tell which view holds playback.
	videoPlayerView.videoPlayerFullScreenListener = object : VideoFullScreenListener {
		override fun onFullscreenStart() {
			listener?.onPlayerReleased(videoPlayerView)
		}

		override fun onFullscreenEnd() {
			listener?.onPlayerReleased(null)
		}
	}
	videoPlayerView.videoPlayStateListener = object : VideoPlayerListener {
		override fun onPlaybackChanged(view: VideoPlayerView, isPlaying: Boolean) {
			listener?.onFullscreenChanged(view, isPlaying)
		}
	}
	// Listeners are installed before the source is bound, so callbacks fired during binding
	// already reach the listener.
	videoPlayerView.bindVideoPlayer(
		attachment.selectTranscodeUrl(),
		attachment.snapshot,
		null,
		owner
	)
}
fun bindVideoPlaylist(
	videoPlayerView: VideoPlayerView,
	attachmentList: List<AttachmentInfo>?,
	owner: LifecycleOwner,
	listener: PostMediaListener?,
) {
	if (attachmentList.isNullOrEmpty()) {
		videoPlayerView.visibility = View.GONE
		return
	}
	// Only the first video in the list is played; for a list of two images and then a video, the
	// third item is used, and a list of only images hides the player.
	val attachment = attachmentList.find { it.isVideo() }
	videoPlayerView.visibility = if (attachment == null) View.GONE else View.VISIBLE
	attachment?.apply {
		videoPlayerView.videoPlayerFullScreenListener = object : VideoFullScreenListener {
			override fun onFullscreenStart() {
				listener?.onPlayerReleased(videoPlayerView)
			}

			override fun onFullscreenEnd() {
				listener?.onPlayerReleased(null)
			}
		}
		videoPlayerView.videoPlayStateListener = object : VideoPlayerListener {
			override fun onPlaybackChanged(view: VideoPlayerView, isPlaying: Boolean) {
				listener?.onFullscreenChanged(view, isPlaying)
			}
		}
		videoPlayerView.bindVideoPlayer(
			selectTranscodeUrl(),
			snapshot,
			null,
			owner
		)
	}
}

fun setClipOutline(view: View, clip: Boolean) {
	view.clipToOutline = clip
}

fun loadImage(imageView: ImageView, uri: Uri?, options: ImageOptions?, size: Rect?) {
	// There are three cases: a null uri shows the placeholder drawable, a uri without options gets
	// a plain load with a placeholder, and options add an ImageTransform as the request listener.
	if (uri == null) Glide.with(imageView)
		.load(R.drawable.bg_default_image_place_holder)
		.into(imageView)
	else if (options == null) {
		Glide.with(imageView)
			.load(uri)
			.placeholder(R.drawable.bg_default_image_place_holder)
			.into(imageView)
	} else {
		val transform =
			ImageTransform.create(uri.toString(), size).withOptions(options)
		Glide
			.with(imageView)
			.load(uri)
			.listener(transform)
			.into(imageView)
	}
}

fun showBigImage(imageView: BigImageView, imageUri: String) {
	val uri: Uri = Uri.parse(imageUri)
	imageView.showImage(uri)
}


fun loadImageFromString(imageView: ImageView, url: String?, options: ImageOptions?, size: Rect?) {
	// A null url skips loading entirely, so the view keeps whatever it already shows.
	url?.let {
		loadImage(
			imageView,
			Uri.parse(it),
			options,
			size
		)
	}
}

fun bindActiveRanking(recyclerview: RecyclerView, rankData: ActiveRankData?, handler: ExploreCallbacks?) {
	((ExplorePopularAdapter(handler).also {
		recyclerview.adapter = it
	}))
		.apply {
			rankData?.activeRanks?.let {
				if (it.isNullOrEmpty() != true)
					setItems(rankData.activeRanks)
			}
		}
}


fun loadVideoCover(imageView: ImageView, attachment: AttachmentInfo?) {
	// Videos show their snapshot and other attachments their url; a null attachment leaves a null
	// model, which Glide treats as a failed load, so the error placeholder appears.
	val preview = if (attachment?.isVideo() == true) attachment.snapshot else attachment?.url
	val placeHolder = R.drawable.bg_default_image_place_holder
	Glide.with(imageView)
		.load(preview)
		.placeholder(placeHolder)
		.error(placeHolder)
		.into(imageView)
}
fun bindBanner(exploreBannerFrameLayout: ExploreBannerFrameLayout, data: BannerData, handler: ExploreCallbacks) {
	exploreBannerFrameLayout.setData(data.banners)
	// The click callback receives the adapter position of the tapped banner.
	exploreBannerFrameLayout.onItemClick = { adapterPosition ->
		handler.onCommentSent(title, id, adapterPosition)
	}
}
fun bindFollowingList(circleMineFollowingRecyclerview: CircleMineFollowingRecyclerview, list: List<CircleJoinedData>?) {
	// An empty or null list returns before any adapter is attached, leaving the view as it was.
	if (list.isNullOrEmpty()) return
	with(CircleListAdapter()) {
		circleMineFollowingRecyclerview.adapter = this
		setCircles(list)
}
}
fun loadMedia(imageView: ImageView, media: AttachmentInfo?, url: String?, options: ImageOptions?, size: Rect?){
	// The attachment itself is the Glide model when present, and the url is used only as a
	// fallback when media is null.
	media?.let {
		Glide.with(imageView)
			.load(media)
			.apply(RequestOptions())
			.run {
				options?.let {
					listener(ImageTransform.create(media.url, size).withOptions(it))
				} ?: this
			}
			.placeholder(R.drawable.bg_default_image_place_holder)
			.error(R.drawable.bg_default_image_place_holder)
			.into(imageView)
	}
	if (media == null && url != null)
		loadImage(imageView, Uri.parse(url), null, null)
}

fun bindRecyclerList(recyclerview: RecyclerView, smallBannerData: SmallBannerData?, handler: ExploreCallbacks?) {
	(ExploreSmallBannerAdapter(handler).also {
		recyclerview.adapter = it
	}).apply {
		smallBannerData?.let {
				setItems(smallBannerData.smallBanners)
		}
	}
}

fun bindRecyclerGrid(recyclerview: RecyclerView, topCreatorData: TopCreatorData?, handler: ExploreCallbacks?) {
	(ExplorePopularAdapter(handler).also {
		recyclerview.adapter = it
	})
		.apply {
			// This does the same as bindActiveRanking, but reads the list from the top-creator
			// data.
			topCreatorData?.topCreators?.let {
				if (it.isNullOrEmpty() != true)
					setItems(topCreatorData.topCreators)
			}
		}
}
fun bindMedal(imageView: ImageView, userId: Long?, medalIcon: String?) {
	imageView.visibility = if (medalIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
	// The click route is set even while the icon is hidden, and a null userId is sent as 0.
	imageView.setOnClickListener {
			Router
				.with(imageView.context)
				.hostAndPath("reward/medalList")
				.putLong("key_user_id", userId ?: 0L)
				.forward()
	}
	if (medalIcon != null) {
		Glide.with(imageView)
			.load(medalIcon)
			.into(imageView)
	}
}
fun bindAvatarInfo(avatar: AvatarLayout, mine: CircleMember?, name: String?, cover: String?) {
	// Null name and cover become empty strings before they reach the avatar layout.
	avatar.bindUserInfo(mine, name.orEmpty(), cover.orEmpty())
}

fun setButtonActivated(button: ImageButton, isFavorite: Boolean) {
	button.isActivated = isFavorite
}

/**
 * Forwards to bindAvatar with the same arguments.
 */
fun bindAuthorAvatar(avatar: AvatarLayout, info: SlimUserInfo?, listener: ExploreListener?) = bindAvatar(avatar, info, listener)

fun bindImage(imageView: ImageView, media: AttachmentInfo?, url: String?, options: ImageOptions?, size: Rect?) =
	loadMedia(imageView, media, url, options, size)

fun bindImageFromUrl(imageView: ImageView, url: String?, options: ImageOptions?, size: Rect?) =
	loadImageFromString(imageView, url, options, size)

/**
 * Forwards only the avatar string to loadAvatar.
 */
fun loadUserAvatar(imageView: ImageView, userId: Long, avatar: String?) = loadAvatar(imageView, avatar)

fun setCircle(textView: TextView, info: CircleInfo?) = bindCircleLink(textView, info)

fun bindSelected(button: ImageButton, selected: Boolean) = setButtonActivated(button, selected)

/**
 * Forwards to bindVideoPlaylist, so only the list's first video is bound.
 */
fun bindVideo(videoPlayerView: VideoPlayerView, attachmentList: List<AttachmentInfo>?, owner: LifecycleOwner, listener: PostMediaListener?) =
	bindVideoPlaylist(videoPlayerView, attachmentList, owner, listener)
