/*
 * Collects app-wide extension and top-level helpers for text counting and limits, toasts, Glide
 * image loading, fragment and toolbar setup, URL rewriting, package metadata, content-URI queries
 * and SHA-256 hashing. Most helpers stand alone and reach the application through BaseApp.instance
 * for resources, the content resolver and toasts. The hashing helpers form one chain: sha256 opens
 * a FileInputStream, calculateHash drains it byte by byte through calculateHashInternal's
 * DigestInputStream on the IO dispatcher, and toHexString turns the digest into lowercase hex,
 * which verifySHA256 compares ignoring case. Both text-limit binders react in afterTextChanged,
 * and handleTokenInvalid logs out on IO before it shows a toast on Main.
 */
@file:JvmName("ExtensionsKt")

package app.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Size
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import app.analytics.Analytics
import app.base.BaseApp
import app.base3.BaseFragment
import app.forum.InMemoryCookieStore
import app.forum.PersistentCookieStore
import app.model.CommentDto
import app.model.CommonListData
import app.model.UserInfo
import app.result.Result
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.R
import com.ixlalor.community.common.architecture.BaseActivity
import com.ixlalor.community.common.db.AppDatabase
import com.xiaojinzi.component.impl.Router
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.error.MessageException
import network.error.SessionExpiredException

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.DigestInputStream
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * A missing comment, missing activity counts, or a count of zero or below all give null, so
 * callers can hide the label; a count of 3 picks the plural form for 3 and formats it with 3.
 */
fun CommentDto?.likeCountText(): String? {
    val likeCount = this?.activityCount?.likeCount ?: 0
    return if (likeCount > 0) {
        BaseApp.instance.resources.getQuantityString(R.plurals.nova_community_like_count, likeCount, likeCount)
    } else null
}

/**
 * Same as likeCountText but takes the raw count; null and counts of 0 or below return null.
 */
fun Int?.likeCountValueText(): String? {
    val likeCount = this ?: return null
    return if (likeCount > 0) {
        BaseApp.instance.resources.getQuantityString(R.plurals.nova_community_like_count, likeCount, likeCount)
    } else null
}

/**
 * Asks the app's content resolver for the URI's type string and parses it with OkHttp; an unknown
 * type or an unparseable string gives null.
 */
fun Uri.getMimeType(): MediaType? {
    val type = BaseApp.instance.contentResolver.getType(this)
    val mediaType = type?.toMediaTypeOrNull()
    return mediaType
}

/**
 * Fallback text used whenever the throwable carries no message.
 */
fun Throwable.messageF(): String {
    return message ?: "Server error"
}

fun textLength(content: String?, isDeleteLineBreak: Boolean): Int? {
    return if (isDeleteLineBreak) {
        content?.replace("\u200a\u200a\n", "")?.replace("\u200a\n", "")?.replace("\n", "")?.length
    } else {
        content?.length
    }
}

/**
 * Get version code of this Context.
 *
 * @return `null' if the versionCode not exist, otherwise the corresponding value.
 */
fun Context.versionCode(): Long? {
    // Uses longVersionCode from API 28 (P) on, and below that the older int versionCode widened to
    // Long, because longVersionCode doesn't exist before P.
    return try {
        val packageInfo = this.packageManager
            .getPackageInfo(this.packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    } catch (e1: PackageManager.NameNotFoundException) {
        // A missing package is logged under the shared tag and becomes a null result instead of a
        // thrown exception.
        AppLogger.warnWithTag(
            "common-extensions",
            "Couldn't get version info for package name: ${this.packageName}"
        )

        null
    }
}

/**
 * Get version name of this Context.
 *
 * @return `null' if the versionName not exist, otherwise the corresponding value.
 */
fun Context.versionName(): String? {
    return try {
        val packageInfo = this.packageManager
            .getPackageInfo(this.packageName, 0)
        // Same lookup as versionCode; versionName itself can be null when the package declares
        // none.
        packageInfo.versionName
    } catch (e1: PackageManager.NameNotFoundException) {
        AppLogger.warnWithTag(
            "common-extensions",
            "Couldn't get version info for package name: ${this.packageName}"
        )

        null
    }
}

/**
 * load image with glide
 */
fun ImageView.loadImage(url: String) {
    // The same placeholder drawable shows while loading and on failure; Glide ties the request to
    // this view and replaces any earlier load into it.
    Glide.with(this).load(url).apply(RequestOptions())
        .placeholder(R.drawable.bg_default_image_place_holder)
        .error(R.drawable.bg_default_image_place_holder).into(this)
}

/**
 * safe get
 */
fun <T> List<T>.getOrNull(index: Int): T? {
    // On a 3-item list, index 3 or -1 gives null and index 2 gives the last item, so nothing
    // throws.
    return if (this.isEmpty() || index > this.size - 1 || index < 0) {
        null
    } else this[index]
}

/**
 * 绑定输入框限制最大输入字数，并设置提示/刷新字数
 * @param limitTips 显示输入长度的提示
 * @param limit 限制的最大字数
 * @param onChange 输入框内容改变时的回调
 * @param isDeleteLineBreak 计算长度时是否不包括换行符
 * 内容改变处理逻辑：如果内容长度超过最大限制，改变提示的字体颜色；
 * onChange 回调输入框内容
 */
fun EditText.bindTextLimitCount(
    limitTips: TextView,
    limit: Int,
    onChange: ((String) -> Unit)? = null,
    isDeleteLineBreak: Boolean = false
) {
    // Shows "0/limit", e.g. "0/500", before any typing because the watcher only updates after the
    // first edit; text already in the field isn't counted until then.
    limitTips.text = formatLimit(0, limit)
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Length comes from textLength, so line breaks may be excluded; the tip turns the
            // warning color past the limit, e.g. 501 of 500, and back to the hint color at 500 or
            // less. Typing beyond the limit is not blocked.
            val length = textLength(s?.toString(), isDeleteLineBreak) ?: 0
            limitTips.text = formatLimit(length, limit)
            if (length > limit) {
                limitTips.setTextColor(
                    ContextCompat.getColor(
                        this@bindTextLimitCount.context,
                        R.color.coui_common_warning_color
                    )
                )
            } else{
                limitTips.setTextColor(
                    ContextCompat.getColor(
                        this@bindTextLimitCount.context,
                        R.color.coui_common_hint_color
                    )
                )
            }
            // onChange gets the full current text after each edit, over-limit text included.
            if(s != null) {
                onChange?.invoke(s.toString())
            }
        }

    })
}

/**
 * 设置状态栏字体颜色
 */
fun Activity.setLightStatusBar(isLight: Boolean) {
    // true asks for dark status-bar icons that suit a light background; a null controller leaves
    // the bar unchanged.
    ViewCompat.getWindowInsetsController(window.decorView)?.apply {
        isAppearanceLightStatusBars = isLight
    }
}

/**
 * 设置状态栏
 */
fun AppCompatActivity.setStatusBarColor2(color: Int) {
    // Translucent status has to be cleared and system-bar background drawing enabled, or
    // statusBarColor has no visible effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}

/**
 * 双击事件扩展函数：200ms内的第二次点击执行block
 */
fun View.setTopWidgetDoubleClick(block: () -> Unit) {
    // Flag captured by this listener only. A click sets it and posts a reset 200 ms later, so
    // block runs only for a click that arrives while the flag is still set.
    var viewClick = false
    this.setOnClickListener {
        if (viewClick) block.invoke()
        viewClick = true
        postDelayed({
            viewClick = false
        }, 200)
    }
}

/**
 * 拓展为[BaseActivity]添加替换Fragment的方法
 */
fun BaseActivity.replaceFragmentView(
    contentId: Int,
    fragment: BaseFragment<out ViewDataBinding>
) {
    // Reordering lets the fragment manager optimize the replace; commit is asynchronous and throws
    // if called after the activity has saved its state.
    supportFragmentManager.beginTransaction().apply {
        setReorderingAllowed(true)
        replace(contentId, fragment)
        commit()
    }
}

/**
 * Same transaction as replaceFragmentView, for any Fragment type.
 */
fun BaseActivity.replaceFragment(
    contentId: Int,
    fragment: Fragment
) {
    supportFragmentManager.beginTransaction().apply {
        setReorderingAllowed(true)
        replace(contentId, fragment)
        commit()
    }
}

fun BaseActivity.replaceFragmentByClass(
    contentId: Int,
    fragment: Class<out Fragment>,
    bundle: Bundle?
) {
    // Passes the class and arguments so the fragment manager creates the fragment itself and can
    // recreate it with the same bundle.
    val transaction = supportFragmentManager.beginTransaction()
    transaction.setReorderingAllowed(true)
    transaction.replace(contentId, fragment, bundle)
    transaction.commit()
}

/**
 * 拓展为[BaseActivity]设置 [Toolbar]
 * 回退箭头以及点击事件需要自定义
 */
fun BaseActivity.setupToolbarById(toolbarLayoutId: Int) {
    // The !! throws if the id isn't in the current layout, so call this after setContentView.
    val toolbar = findViewById<Toolbar>(toolbarLayoutId)!!
    setupToolbar(toolbar)
}

/**
 * 拓展为[BaseActivity]设置 [Toolbar]
 * 回退箭头以及点击事件需要自定义
 */
fun BaseActivity.setupToolbar(toolbar: Toolbar) {
    // The toolbar must become the support action bar first, or supportActionBar is null and the
    // up-arrow call is skipped.
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

/**
 * 没有http(s)前缀时补上https://
 */
fun String.withHttpsPrefix() =
    if (startsWith("https://") || startsWith("http://")) this
    else "https://$this"

/**
 * 加载头像
 */
fun ImageView.loadAvatar(uri: Uri) {
    // Shows the default avatar while loading; no error drawable is set, unlike loadImage.
    Glide.with(this)
        .load(uri)
        .apply(RequestOptions().placeholder(R.drawable.ic_avatar_default))
        .into(this)
}

/**
 * Only MessageException text reaches the user; any other exception shows stringRes, or the generic
 * server-error string when none is given.
 */
fun Exception.showErrorToast(stringRes: Int? = null) {
    if (this is MessageException) BaseApp.instance.showToast(this.messageF())
    else BaseApp.instance.showToastRes(stringRes ?: R.string.nova_community_message_server_error)
}

fun ImageView.loadAvatarUrl(url: String) {
    // URL counterpart of loadAvatar with the same placeholder.
    Glide.with(this)
        .load(url)
        .apply(RequestOptions().placeholder(R.drawable.ic_avatar_default))
        .into(this)
}

fun Result.Error.showResultErrorToast(stringRes: Int? = null) {
    // Same choice as showErrorToast, applied to the exception inside a Result.Error.
    if (exception is MessageException) BaseApp.instance.showToast(exception.messageF())
    else BaseApp.instance.showToastRes(stringRes ?: R.string.nova_community_message_server_error)
}

fun String.normalizeHttpUrl(): String {
    var normalizedUrl = this
    if (this.startsWith("https://")) {
    } else if (this.startsWith("http://")) {
        normalizedUrl = this.replace("http://", "https://")
    } else {
        normalizedUrl = "https://" + this
    }

    return normalizedUrl
}

/**
 * Returns a new key/value store
 * @param persistent - selects the persistent implementation
 */
inline fun createKeyValueStore(name: String, persistent: Boolean) =
    if (persistent) PersistentCookieStore(name) else InMemoryCookieStore(name)

/**
 * 支持显示自定义消息的 Toast
 */
fun Context.showToast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT): Toast {
    // A null message falls back to the server-error string; the toast is shown at once and
    // returned so callers can cancel it.
    val msg = message ?: BaseApp.instance.getString(R.string.nova_community_message_server_error)
    return Toast.makeText(this, msg, duration).apply { show() }
}

/**
 * 实现editText过滤表情emoji
 */
fun EditText.filterEmoji() {
    // Matches any code point above U+FFFF, i.e. supplementary characters stored as surrogate
    // pairs, where most emoji sit; the case flags don't change that range.
    val p = Pattern.compile(
        "[^\\x00-\\uFFFF]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )
    // Returning an empty string drops the whole inserted chunk if it holds any such character, so
    // pasted text with one emoji is rejected entirely; null keeps the input as typed.
    val emojiFilter = InputFilter { source, _, _, _, _, _ ->
        if (p.matcher(source).find()) {
            ""
        } else {
            null
        }
    }
    // This assignment replaces any filters already on the EditText, such as a length filter.
    filters =
        arrayOf<InputFilter>(emojiFilter)
}

/**
 * 过滤掉所有value为null的键值对
 */
fun <K, V: Any> Map<out K, V?>.filterNonNullValues(): Map<K, V> =
    LinkedHashMap<K, V>().also { destination: MutableMap<K, V> ->
        for (entry: Map.Entry<K, V?> in entries) {
            // A LinkedHashMap keeps the source iteration order, and the null check guards the !!;
            // e.g. {a=1, b=null} becomes {a=1}.
            if (entry.value != null) {
                destination[entry.key] = entry.value!!
            }
        }
    }

/**
 * 设置list是否是最后一页
 */
fun <T> Result<CommonListData<T>>.setPaginationState(
    page: Int,
    pageSize: Int
): Result<CommonListData<T>> =
    when (this) {
        is Result.Success -> {
            // updateLastPage changes the list data in place, so the same Success is returned;
            // errors and other states pass through untouched.
            data.updateLastPage(page, pageSize)
            this
        }
        else -> this
    }

/**
 * 校验SHA256值
 */
suspend fun File.verifySHA256(value: String?): Boolean {
    // Compares ignoring case against the lowercase hex digest, so an uppercase expected value
    // still matches; a null expected value matches only when hashing also gave null.
    val sha256File = this.sha256()
    return value.equals(sha256File, true)
}

/**
 * 获取application name
 */
fun Context.applicationName(): String? {
    return try {
        val applicationInfo = this.packageManager
            .getApplicationInfo(this.packageName, 0)
        // The label comes from ApplicationInfo, which resolves a label resource or falls back to
        // the package name.
        this.packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e1: PackageManager.NameNotFoundException) {
        AppLogger.warnWithTag(
            "common-extensions",
            "Couldn't get name info for package name: ${this.packageName}"
        )

        null
    }
}

fun Context.openUserProfile(hostId: Long, referer: String?, entryName: String?) {
    // Navigates to the profile route first. The analytics event is logged only when referer or
    // entryName is non-null, and null values are passed on as they are.
    Router.with(this).hostAndPath("profile/user").putLong("key_user_id", hostId).forward()
    if(referer != null || entryName != null) {
        Analytics.logEvent("user_homepage_entry"){
            putObject("screen_name", referer)
            putObject("userId", hostId)
            putObject("entry_position", entryName)
        }
    }
}

/**
 * 获取Android系统提供的对应theme中对应属性的属性值
 */
fun Context.resolveTextSize(themeAttribute: Int): Int {
    // Resolves the theme attribute to a style resource id, then reads textSize from that style; it
    // returns -1 when the style has no textSize.
    val typedValue = TypedValue().apply {
        theme.resolveAttribute(themeAttribute, this, true)
    }
    val attrList = intArrayOf(
        android.R.attr.textSize
    )
    val arr = obtainStyledAttributes(typedValue.resourceId, attrList)
    val textSize = arr.getDimensionPixelSize(0, -1)
    // The TypedArray must be recycled once the value has been read.
    arr.recycle()
    return textSize
}

/**
 * 获取ContentUri的文件名
 */
fun Uri.getFileName(context: Context): String? {
    // File URIs carry the name as their last path segment, so no query is needed.
    if (scheme == ContentResolver.SCHEME_FILE) return lastPathSegment
    return try {
        // Falls back to the last path segment when the cursor is empty, the column is missing or
        // the name is null; a null cursor or any exception gives null.
        context.contentResolver.query(this, null, null, null, null)?.use { cursor ->
            (if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                if (columnIndex > -1) cursor.getString(columnIndex) else null
            } else null) ?: lastPathSegment
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Append image resize parameters to the url
 */
fun String?.appendImageResize(imageWidth: Int, imageHeight: Int, enableWebp: Boolean = true): String? {
    val url = this

    // A null URL or a zero width or height returns the input unchanged; "a.jpg" with 200 and 100
    // becomes "a.jpg?x-ocs-process=image/resize,w_200,h_100/format,webp".
    if (url != null && imageWidth != 0 && imageHeight != 0) {
        val stringBuilder =
            StringBuilder(url).append("?x-ocs-process=image/resize,")
                .append("w_").append(imageWidth)
                .append(",h_").append(imageHeight)

        if (enableWebp)
            stringBuilder
                .append("/format,webp")

        return stringBuilder.toString()
    }

    return url
}

/**
 * 获取ContentUri的图片宽高
 */
fun Uri.getImageSize(context: Context): Size {
    // Only content URIs are queried. Any other scheme, a missing column, an empty or null cursor,
    // or an exception gives Size(0, 0).
    if (scheme != ContentResolver.SCHEME_CONTENT) return Size(0, 0)

    return try {
        context.contentResolver.query(this, null, null, null, null)?.use { cursor ->
            (if (cursor.moveToFirst()) {
                val widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)
                val heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)

                if ((widthIndex > -1) && (heightIndex > -1))
                    Size(cursor.getInt(widthIndex), cursor.getInt(heightIndex)) else null
            } else null)
        } ?: Size(0, 0)
    } catch (e: Exception) {
        Size(0, 0)
    }
}

/**
 * Uses the application context and turns blank names into null.
 */
fun Uri.getFileNameSafe(): String? = getFileName(BaseApp.instance)?.trimToNull()

/**
 * Returns this trimmed, or null when that is empty.
 */
fun String.trimToNull(): String? = trim().takeUnless { it.isEmpty() }

/**
 * 12 and 500 give "12/500".
 */
fun formatLimit(length: Int, limit: Int) = "$length/$limit"

fun Context.dpToPx(dp: Float):Int {
    // 8dp at density 2.75 gives 22px after rounding.
    return (dp * resources.displayMetrics.density).roundToInt()
}

fun SessionExpiredException.handleSessionExpired() {
    handleTokenInvalid()
}

fun handleTokenInvalid() {
    // Launched in the app scope so it outlives the caller; logout and the logout event run on IO,
    // and only afterwards is the toast shown on Main.
    BaseApp.appScope.launch {
        withContext(Dispatchers.IO) {
            UserInfoUtils.logout()
            LiveDataBus.get("event_user_login_out").post(Unit)
        }
        withContext(Dispatchers.Main) {
            Toast.makeText(BaseApp.instance, R.string.community_login_session_expired, Toast.LENGTH_SHORT).show()
        }
    }
}

@Throws(IOException::class)
internal fun ByteArray.toHexString(): String {
    // Each byte becomes two zero-padded lowercase hex digits, e.g. 0x0A gives "0a" and -1 gives
    // "ff".
    val formatter = { byte: Byte ->
        "%02x".format(byte)
    }
    return joinToString("", transform = formatter)
}

/**
 * dest Activity 是否存活
 */
fun Activity.isActivityAlive(): Boolean {
    // False once the activity is destroyed or finishing, so UI work on it should be skipped.
    return !this.isDestroyed && !this.isFinishing
}

fun String.Companion.defaultEmpty() = ""

val isOnePlus: Boolean
    get() = "OnePlus".equals(Build.BRAND, ignoreCase = true)

/**
 * 扩大View的点击区域
 */
fun View.expendTouchArea(extraPadding: Float) {
    // Posted so layout has run and getHitRect returns real bounds. The parent must be a View for
    // the cast, and the new delegate replaces any it already had.
    post {
        (parent as View).apply {
            val padding = this@expendTouchArea.context.dpToPx(extraPadding)

            // Increase touch area
            val bounds = Rect()
            this@expendTouchArea.getHitRect(bounds)
            // 8dp at density 3 grows each side of the hit rect by 24px.
            bounds.top -= padding
            bounds.left -= padding
            bounds.right += padding
            bounds.bottom += padding
            this.touchDelegate = TouchDelegate(bounds, this@expendTouchArea)
        }
    }
}

/**
 * Returns the same Result right away; for a Success the user info is written on IO in the
 * background, with isPublish as withExtras, and other results save nothing.
 */
fun Result<UserInfo>.saveOnSuccess(isPublish: Boolean) = apply {
    BaseApp.instance.applicationScope.launch(Dispatchers.IO) {
        (this@apply as? Result.Success<UserInfo>)?.data
            ?.let{ AppDatabase.getInstance().userDao().updateUserInfo(userInfo = it, withExtras = isPublish) }
    }
}

/**
 * 更新分页状态
 */
fun <T> CommonListData<T>?.setPagination(
    page: Int,
    pageSize: Int
): CommonListData<T>? =
    this?.apply {
        // Null data stays null; otherwise it is updated in place and returned.
        updateLastPage(page, pageSize)
    }

fun Context?.findActivity(): Activity? {
    var context: Context? = this
    // Unwraps ContextWrapper layers until an Activity turns up; a non-wrapper base context or a
    // null receiver gives null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * 拓展函数，用于快速打开用户个人资料页
 * @param user 包含目标用户信息的UserInfo对象
 * @param referer 指向用户资料页的推荐来源信息（一般传当前页面的页面名）
 * @param entryName 指向用户资料页的入口位置名称
 */
fun Context.openUserProfileForUser(user: UserInfo, referer: String, entryName: String) {
    // Both strings are non-null here, so the analytics event is always logged.
    this.openUserProfile(user.id, referer, entryName)
}
fun EditText.bindTextLimitWarning(
    limitTips: TextView,
    limit: Int,
    isChange: ((Boolean) -> Unit)? = null
) {
    addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Counts the raw length, line breaks included, unlike bindTextLimitCount; 505
            // characters against 500 show the over-limit plural for 5, and at or under the limit
            // the tip is hidden.
            val length = s?.length ?: 0
            val exceedLimit = length > limit
            isChange?.invoke(exceedLimit)
            if (exceedLimit) {
                limitTips.visibility = View.VISIBLE
                limitTips.text = this@bindTextLimitWarning.context.resources.getQuantityString(
                    R.plurals.nova_community_text_exceeded,
                    length - limit,
                    length - limit
                )
                limitTips.setTextColor(
                    ContextCompat.getColor(
                        this@bindTextLimitWarning.context,
                        R.color.coui_common_warning_color
                    )
                )
            } else {
                limitTips.visibility = View.GONE
            }
        }

    })
}

/**
 * Reads every byte through the buffered digest stream so all of it is hashed; bytesRead, when
 * given, sees each byte as it passes.
 */
suspend fun calculateHash(
    stream: InputStream?,
    bytesRead: ((b: Byte) -> Unit)? = null
) = calculateHashInternal(stream) { sourceStream ->
    for (byte in sourceStream.iterator()) bytesRead?.invoke(byte)
}

private suspend fun calculateHashInternal(
    stream: InputStream?,
    bytesRead: (BufferedInputStream) -> Unit
): String? {
    // Runs on IO. Reading to end-of-stream inside use closes the stream, after which the digest
    // holds the SHA-256 of everything read.
    return withContext(Dispatchers.IO) {
        val digest = MessageDigest.getInstance("SHA-256")
        try {
            DigestInputStream(stream, digest).use { digestStream ->
                bytesRead(digestStream.buffered())
            }
            digest.digest().toHexString()
        } catch (cause: Throwable) {
            // Any read failure is logged and returned as null instead of thrown.
            Timber.tag("calculateHash").e(cause)
            null
        }
    }
}

suspend fun File?.sha256() : String? {
    return withContext(Dispatchers.IO) {
        try {
            // Hashes the file's whole content; a file that can't be opened or read is logged and
            // gives null.
            FileInputStream(this@sha256).use { inputStream ->
                calculateHash(inputStream)
            }
        } catch (cause: Throwable) {
            Timber.tag("sha256").e(cause)
            null
        }
    }
}

fun Date.toLocalDate(): LocalDate {
    val instant: Instant = this.toInstant()
    // Uses the device's current default zone, so one Date can map to different days on devices in
    // different zones.
    val zoneId = ZoneId.systemDefault()
    val zonedDateTime: ZonedDateTime = instant.atZone(zoneId)
    return zonedDateTime.toLocalDate()
}

fun Context.showToastRes(messageRes: Int, duration: Int = Toast.LENGTH_SHORT): Toast {
    // Resource-id counterpart of showToast; shows the toast at once and returns it.
    return Toast.makeText(this, messageRes, duration).apply { show() }
}
