// Stand-in for the app's backend server, which can't be had here: the in-memory state, the rules
// that change it and the JSON views of it. BackendServer.kt lists the endpoints.
package stubs.server

import com.google.gson.JsonElement
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import javax.imageio.ImageIO

class ApiError(val code: Int, msg: String) : RuntimeException(msg)

fun reject(code: Int, msg: String): Nothing = throw ApiError(code, msg)

typealias JsonMap = LinkedHashMap<String, Any?>

fun obj(vararg pairs: Pair<String, Any?>): JsonMap = linkedMapOf(*pairs)

class User(val id: Long, var nickname: String, var avatar: String, var signature: String, val ctime: Long) {
    var lastActive = ctime
    var tag: String? = null
    var renamesLeft = 3
    var wornMedal: Long? = null
    var points = 0L
    var bound = true
    var invitedBy: Long? = null
    val following = LinkedHashMap<Long, Long>()
    var redCoinsTermsAccepted = 0
    var perms = 0L // permission bits, as the app's UserInfo.permission reads them
    val settings = linkedMapOf("showFollowers" to true, "showFollowing" to true, "showLikes" to true, "tagPushSwitch" to true,
        "commentPushSwitch" to true, "replyPushSwitch" to true, "followerPushSwitch" to true, "likeThreadPushSwitch" to true,
        "privateChatPushSwitch" to true)
    val seen = HashMap<Int, Long>() // message list (index type, 0 system) -> when last read
    val inviteCode get() = "INV%04d".format(id)
}

class Circle(val id: Long, var name: String, var avatar: String, var introduce: String, val category: String,
             val type: Int, val cuid: Long, val ctime: Long) {
    var mtime = ctime
    var rules = ""
    var applyReason = ""
    val members = LinkedHashMap<Long, Int>() // uid -> identity: 1 founder, 2 assistant, 3 member
}

class JoinRequest(val id: Long, val circleId: Long, val uid: Long, val reason: String, val ctime: Long) {
    var status = 0 // 0 pending, 1 approved, 2 rejected
}

class PollOpt(val id: Long, val title: String, val attachmentId: Long?, val sort: Int)

class Article(val id: Long, val type: Int, val uid: Long, val ctime: Long) {
    var circleId: Long? = null
    var subject = ""
    var content = ""
    var source = "Android"
    var attachments = listOf<Long>()
    var ext: JsonElement? = null
    var mtime = ctime
    var status = 0
    var stick = false
    var views = 0
    var endTime = 0L
    var options = listOf<PollOpt>()
    val votes = LinkedHashMap<Long, Long>() // uid -> option id
    val likes = LinkedHashMap<Long, Long>() // uid -> time
}

class Comment(val id: Long, val tid: Long, val uid: Long, val parentCid: Long, val replyCid: Long, val toUid: Long,
              var content: String, var attachments: List<Long>, val ctime: Long) {
    var stick = false
    val likes = LinkedHashMap<Long, Long>()
    val isReply get() = parentCid != 0L
}

class Attachment(val id: Long, val uid: Long, val filename: String, val filesize: Long, val type: Int, val url: String,
                 val width: Int, val height: Int)

class Upload(var contentType: String, var bytes: ByteArray? = null)

class ChatMsg(val id: Long, val gid: Long, val fuid: Long, val msg: String, val ctime: Long)

class Conversation(val gid: Long, val a: Long, val b: Long, val ctime: Long) {
    var mtime = ctime
    val messages = mutableListOf<ChatMsg>()
    val readUpTo = HashMap<Long, Long>()
    fun other(uid: Long) = if (uid == a) b else a
}

// contentType as the app's MessageType: 1 comment, 2 reply, 3/12/13 mention, 4/5/11 like, 10 follow
class Notice(val id: Long, val toUid: Long, val fromUid: Long, val contentType: Int, val ctime: Long,
             val tid: Long = 0, val cid: Long = 0, val rid: Long = 0)

class SysMsg(val id: Long, val uid: Long, val title: String, val content: String, val deeplink: String, val ctime: Long)

class PointRecord(val uid: Long, val amount: Long, val description: String, val time: Long)

class Task(val id: Long, val category: Long, val name: String, val description: String, val minTimes: Int,
           val award: Long, val daily: Boolean, val jump: String, val count: (Long) -> Int)

class Medal(val id: Long, val name: String, val type: Int, val series: String?, val description: String,
            val limit: Int, val count: (Long) -> Int)

class Invite(val inviter: Long, val invitee: Long, val time: Long)

const val DAY_MS = 86_400_000L
const val INVITES_PER_USER = 5

class Store(val url: String) {
    val users = LinkedHashMap<Long, User>()
    val circles = LinkedHashMap<Long, Circle>()
    val requests = LinkedHashMap<Long, JoinRequest>()
    val articles = LinkedHashMap<Long, Article>()
    val comments = LinkedHashMap<Long, Comment>()
    val attachments = LinkedHashMap<Long, Attachment>()
    val uploads = HashMap<String, Upload>()
    val conversations = LinkedHashMap<Long, Conversation>()
    val notices = mutableListOf<Notice>()
    val sysMsgs = mutableListOf<SysMsg>()
    val points = mutableListOf<PointRecord>()
    val checkIns = HashMap<Long, java.util.TreeSet<Long>>() // uid -> epoch days
    val awarded = HashSet<String>()
    val userMedals = HashMap<Long, LinkedHashMap<Long, Long>>() // uid -> medal id -> time
    val invites = mutableListOf<Invite>()
    val tokens = HashMap<String, Long>()
    val pushTokens = HashMap<Long, String>()
    val reports = mutableListOf<JsonElement?>()
    val searches = LinkedHashMap<String, Int>()
    var inviteRequired = false
    var apk = obj("fileSize" to 0L, "url" to "", "versionCode" to 1L, "versionName" to "1.0.0", "hashCode" to "")
    var globalSettings = obj("shortArticleGuideText" to "Share a moment", "longArticleGuideText" to "Write an article",
        "shortArticleContentLimit" to 1000, "longArticleTitleLimit" to 60, "commentContentLimit" to 500, "circleNameLimit" to 20,
        "circleIntroduceLimit" to 200, "circleCreateReasonLimit" to 200, "circleUserApplyReasonLimit" to 100,
        "nicknameLengthLimit" to 20, "introduceLengthLimit" to 100, "linkWhiteList" to listOf("^" + Regex.escape(java.net.URI(url).host) + "$", "^(bbs\\.)?community\\.example$"),
        "reportReasonLimit" to 150, "pollArticleContentLimit" to 500, "shareWordLimit" to 100,
        "featureSettings" to obj("thirdVideoOpen" to true, "createCircle" to true))
    val reportReasons = listOf("Spam or advertising", "Abuse or harassment", "Sexual content", "Illegal content", "Other")

    private var seq = 10_000L
    private var clock = 0L
    fun nextId() = ++seq
    fun now(): Long {
        clock = maxOf(clock + 1, System.currentTimeMillis())
        return clock
    }

    fun dayOf(ms: Long) = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()
    fun today() = LocalDate.now().toEpochDay()
    fun isToday(ms: Long) = dayOf(ms) == today()

    // ---- lookups and derived values ----

    fun user(id: Long?) = users[id] ?: reject(404, "User not found")
    fun circle(id: Long?) = circles[id] ?: reject(404, "Circle not found")
    fun article(id: Long?) = articles[id] ?: reject(404, "Post not found")
    fun comment(id: Long?) = comments[id] ?: reject(404, "Comment not found")

    fun tokenFor(uid: Long): String {
        user(uid)
        return UUID.randomUUID().toString().replace("-", "").also { tokens[it] = uid }
    }

    fun identity(c: Circle, uid: Long?): Int = when {
        uid == null -> 4
        uid in c.members -> c.members[uid]!!
        requests.values.any { it.circleId == c.id && it.uid == uid && it.status == 0 } -> 5
        else -> 4
    }

    fun isAdmin(c: Circle?, uid: Long) = c != null && c.members[uid].let { it == 1 || it == 2 }
    fun followers(uid: Long) = users.values.filter { uid in it.following }.sortedByDescending { it.following[uid] }
    fun relation(v: User?, u: User) =
        if (v == null || v.id == u.id) 0 else (if (u.id in v.following) 2 else 0) + (if (v.id in u.following) 1 else 0)
    fun commentCount(a: Article) = comments.values.count { it.tid == a.id }
    fun repliesOf(cid: Long) = comments.values.filter { it.parentCid == cid }.sortedBy { it.ctime }
    fun praisedCount(uid: Long) =
        articles.values.filter { it.uid == uid }.sumOf { it.likes.size } + comments.values.filter { it.uid == uid }.sumOf { it.likes.size }
    fun hotScore(a: Article) = a.likes.size * 3 + commentCount(a) * 2 + a.views
    fun plain(html: String) = html.replace(Regex("<[^>]*>"), " ")
    fun mentioned(text: String, except: Long) = users.values.filter { it.id != except && "@${it.nickname}" in text }
    fun nameTaken(name: String, except: Long?) = users.values.any { it.id != except && it.nickname.equals(name.trim(), true) }
    fun title(a: Article) = a.subject.ifBlank { plain(a.content).trim().take(60) }
    fun firstImage(a: Article) = a.attachments.mapNotNull { attachments[it] }.firstOrNull { it.type == 1 }?.url

    fun link(path: String) = "$url/app/$path"
    fun threadLink(tid: Long, cid: Long = 0, rid: Long = 0) =
        link("thread?threadId=$tid") + (if (cid != 0L) "&parentCid=$cid" else "") + (if (rid != 0L) "&replyCid=$rid" else "")

    fun absoluteUrl(u: String) = when {
        "/upload/" in u -> "$url/upload/" + u.substringAfter("/upload/")
        u.startsWith("http://") || u.startsWith("https://") -> u
        else -> "$url/upload/" + u.removePrefix("/").removePrefix("upload/")
    }

    // ---- changes ----

    fun award(uid: Long, amount: Long, description: String) {
        user(uid).points += amount
        points += PointRecord(uid, amount, description, now())
    }

    fun notify(to: Long, from: Long, type: Int, tid: Long = 0, cid: Long = 0, rid: Long = 0, at: Long = now()) {
        if (to != from) notices += Notice(nextId(), to, from, type, at, tid, cid, rid)
    }

    fun unnotify(from: Long, type: Int, tid: Long = 0, cid: Long = 0, rid: Long = 0) =
        notices.removeAll { it.fromUid == from && it.contentType == type && it.tid == tid && it.cid == cid && it.rid == rid }

    fun system(uid: Long, title: String, content: String, deeplink: String, at: Long = now()) {
        sysMsgs += SysMsg(nextId(), uid, title, content, deeplink, at)
    }

    fun createUser(nickname: String, signature: String = "", avatar: String? = null, at: Long = now()): User {
        if (nickname.isBlank() || nameTaken(nickname, null)) reject(10501, "Nickname is taken")
        val id = (users.keys.maxOrNull() ?: 0L) + 1
        val u = User(id, nickname.trim(), avatar ?: image("avatar-$id.png", 0x3F51B5 + id.toInt() * 0x251F3, 128, 128).url,
            signature, at)
        users[id] = u
        system(id, "Welcome", "Welcome to the community, ${u.nickname}!", link("main"), at)
        return u
    }

    fun updateProfile(u: User, name: String?, signature: String?, avatar: String?) {
        if (name != null && name != u.nickname) {
            if (name.isBlank() || nameTaken(name, u.id)) reject(10501, "Nickname is taken")
            if (u.renamesLeft <= 0) reject(10502, "No nickname changes left")
            u.nickname = name.trim()
            u.renamesLeft--
        }
        signature?.let { u.signature = it }
        avatar?.let { u.avatar = absoluteUrl(it) }
    }

    fun follow(u: User, target: User, at: Long = now()) {
        if (u.id == target.id) reject(400, "You can't follow yourself")
        if (target.id in u.following) reject(10431, "Already following")
        u.following[target.id] = at
        notify(target.id, u.id, 10, at = at)
    }

    fun unfollow(u: User, target: User) {
        if (u.following.remove(target.id) == null) reject(10431, "Not following")
        unnotify(u.id, 10)
    }

    fun createCircle(owner: User, name: String, avatar: String, introduce: String, category: String, type: Int,
                     at: Long = now()): Circle {
        if (name.isBlank() || circles.values.any { it.name.equals(name.trim(), true) }) reject(10601, "Circle name is taken")
        val c = Circle(nextId(), name.trim(), absoluteUrl(avatar), introduce, category, type, owner.id, at)
        c.members[owner.id] = 1
        circles[c.id] = c
        return c
    }

    fun joinOrApply(u: User, c: Circle, reason: String?, at: Long = now()): Boolean {
        if (u.id in c.members) return true
        if (c.type == 0) {
            c.members[u.id] = 3
            return true
        }
        if (identity(c, u.id) != 5) {
            val r = JoinRequest(nextId(), c.id, u.id, reason.orEmpty(), at)
            requests[r.id] = r
            c.members.filterValues { it == 1 || it == 2 }.keys.forEach {
                system(it, "Join request", "${u.nickname} asked to join ${c.name}", link("circle/memberApprove?approveId=${r.id}"), at)
            }
        }
        return true
    }

    fun verify(admin: User, r: JoinRequest, approve: Boolean) {
        val c = circle(r.circleId)
        if (!isAdmin(c, admin.id)) reject(403, "Only circle admins can do that")
        if (r.status != 0) reject(10602, "The request was already handled")
        r.status = if (approve) 1 else 2
        if (approve) c.members[r.uid] = 3
        system(r.uid, "Join request", "Your request to join ${c.name} was ${if (approve) "approved" else "declined"}",
            link("circle?circleId=${c.id}"))
    }

    fun publish(u: User, type: Int, circleId: Long?, subject: String, content: String, attachmentIds: List<Long>,
                ext: JsonElement? = null, durationDays: Int = 0, options: List<String> = emptyList(),
                optionImages: List<Long?> = emptyList(), at: Long = now()): Article {
        if (subject.isBlank() && plain(content).isBlank() && attachmentIds.isEmpty()) reject(400, "Nothing to publish")
        circleId?.let { if (u.id !in circle(it).members) reject(10603, "Join the circle first") }
        if (type == 4 && options.size < 2) reject(400, "A poll needs two options")
        val a = Article(nextId(), type, u.id, at)
        a.circleId = circleId
        a.subject = subject
        a.content = content
        a.attachments = attachmentIds
        a.ext = ext
        if (type == 4) {
            a.options = options.mapIndexed { i, t -> PollOpt(nextId(), t, optionImages.getOrNull(i), i) }
            a.endTime = at + (if (durationDays > 0) durationDays else 7) * DAY_MS
        }
        articles[a.id] = a
        mentioned("$subject $content", u.id).forEach { notify(it.id, u.id, 3, a.id, at = at) }
        return a
    }

    fun deleteArticle(a: Article) {
        articles.remove(a.id)
        comments.values.removeIf { it.tid == a.id }
        notices.removeIf { it.tid == a.id }
    }

    fun addComment(u: User, a: Article, parentCid: Long, replyCid: Long, content: String, attachmentIds: List<Long>,
                   at: Long = now()): Comment {
        if (content.isBlank() && attachmentIds.isEmpty()) reject(400, "The comment is empty")
        val parent = if (parentCid != 0L) comment(parentCid) else null
        if (parent != null && (parent.isReply || parent.tid != a.id)) reject(400, "Bad parent comment")
        val target = if (replyCid != 0L) comment(replyCid) else parent
        val c = Comment(nextId(), a.id, u.id, parentCid, if (parent != null) target!!.id else 0L,
            target?.uid ?: a.uid, content, attachmentIds, at)
        comments[c.id] = c
        if (parent == null) notify(a.uid, u.id, 1, a.id, c.id, at = at)
        else notify(c.toUid, u.id, 2, a.id, parent.id, c.id, at)
        mentioned(content, u.id).filter { it.id != c.toUid }.forEach {
            if (parent == null) notify(it.id, u.id, 12, a.id, c.id, at = at) else notify(it.id, u.id, 13, a.id, parent.id, c.id, at)
        }
        return c
    }

    fun deleteComment(c: Comment) {
        val gone = comments.values.filter { it.id == c.id || it.parentCid == c.id }.map { it.id }.toSet()
        comments.keys.removeAll(gone)
        notices.removeIf { it.cid in gone || it.rid in gone }
    }

    fun likeArticle(u: User, a: Article, at: Long = now()) {
        if (u.id in a.likes) reject(10405, "Already liked")
        a.likes[u.id] = at
        notify(a.uid, u.id, 4, a.id, at = at)
    }

    fun unlikeArticle(u: User, a: Article) {
        if (a.likes.remove(u.id) == null) reject(10406, "Not liked")
        unnotify(u.id, 4, a.id)
    }

    fun likeComment(u: User, c: Comment, at: Long = now()) {
        if (u.id in c.likes) reject(10405, "Already liked")
        c.likes[u.id] = at
        if (c.isReply) notify(c.uid, u.id, 11, c.tid, c.parentCid, c.id, at) else notify(c.uid, u.id, 5, c.tid, c.id, at = at)
    }

    fun unlikeComment(u: User, c: Comment) {
        if (c.likes.remove(u.id) == null) reject(10406, "Not liked")
        if (c.isReply) unnotify(u.id, 11, c.tid, c.parentCid, c.id) else unnotify(u.id, 5, c.tid, c.id)
    }

    fun vote(u: User, a: Article, optionId: Long) {
        if (a.type != 4 || a.options.none { it.id == optionId }) reject(400, "No such poll option")
        if (System.currentTimeMillis() > a.endTime) reject(10604, "The poll has ended")
        if (u.id in a.votes) reject(10605, "Already voted")
        a.votes[u.id] = optionId
    }

    fun conversation(u: User, other: User): Conversation {
        if (u.id == other.id) reject(400, "You can't chat with yourself")
        return conversations.values.firstOrNull { setOf(it.a, it.b) == setOf(u.id, other.id) }
            ?: Conversation(nextId(), u.id, other.id, now()).also { conversations[it.gid] = it }
    }

    fun sendChat(u: User, c: Conversation, text: String, at: Long = now()): ChatMsg {
        if (text.isBlank()) reject(400, "The message is empty")
        if (u.id != c.a && u.id != c.b) reject(403, "Not your conversation")
        return ChatMsg(nextId(), c.gid, u.id, text, at).also {
            c.messages += it
            c.mtime = at
            c.readUpTo[u.id] = it.id
        }
    }

    fun checkIn(u: User, day: Long = today()): JsonMap {
        val days = checkIns.getOrPut(u.id) { java.util.TreeSet() }
        val first = days.add(day)
        var streak = 0
        while (day - streak in days) streak++
        val before = u.points
        checkTasks(u.id)
        if (first && streak % 7 == 0) award(u.id, 20, "7-day check-in streak")
        return obj("uid" to u.id, "continuousSignDays" to streak, "signDays" to days.size,
            "receiveCredit" to (u.points - before), "extSignDays" to 7 - streak % 7, "extCredit" to 20, "todaySigned" to !first)
    }

    fun checkTasks(uid: Long) {
        for (t in tasks) {
            if (t.count(uid) < t.minTimes) continue
            if (awarded.add(if (t.daily) "$uid/${t.id}/${today()}" else "$uid/${t.id}")) award(uid, t.award, t.name)
        }
    }

    fun medalStatus(m: Medal, uid: Long) = when {
        userMedals[uid]?.containsKey(m.id) == true -> 2
        m.count(uid) >= m.limit -> 1
        else -> 0
    }

    fun receiveMedal(u: User, m: Medal) {
        if (medalStatus(m, u.id) != 1) reject(10701, "This medal can't be received")
        userMedals.getOrPut(u.id) { LinkedHashMap() }[m.id] = now()
        system(u.id, "New medal", "You received the medal ${m.name}", link("medal?medalId=${m.id}"))
    }

    fun redeemInvite(u: User, code: String): JsonMap {
        val inviter = users.values.firstOrNull { it.inviteCode.equals(code.trim(), true) } ?: reject(10801, "Invalid invitation code")
        if (inviter.id == u.id) reject(10802, "You can't use your own code")
        if (u.bound) reject(10803, "Your account is already activated")
        if (invites.count { it.inviter == inviter.id } >= INVITES_PER_USER) reject(10804, "This code has been used up")
        invites += Invite(inviter.id, u.id, now())
        u.bound = true
        u.invitedBy = inviter.id
        award(inviter.id, 20, "Invited ${u.nickname}")
        system(inviter.id, "Invitation", "${u.nickname} joined with your invitation code", link("user?userId=${u.id}"))
        return obj("codeType" to 1, "inviteOrder" to invites.count { it.inviter == inviter.id }.toLong(),
            "invitingNickname" to inviter.nickname, "bind" to true)
    }

    fun image(name: String, rgb: Int, w: Int, h: Int, uid: Long = 0): Attachment {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(rgb and 0xFFFFFF)
        g.fillRect(0, 0, w, h)
        g.color = Color(rgb and 0xFFFFFF).brighter().brighter()
        g.fillOval(w / 4, h / 4, w / 2, h / 2)
        g.dispose()
        val bytes = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        uploads[name] = Upload("image/png", bytes)
        return Attachment(nextId(), uid, name, bytes.size.toLong(), 1, "$url/upload/$name", w, h).also { attachments[it.id] = it }
    }

    // ---- tasks and medals ----

    private fun checkedToday(uid: Long) = if (checkIns[uid]?.contains(today()) == true) 1 else 0
    private fun checkInDays(uid: Long) = checkIns[uid]?.size ?: 0
    private fun threads(uid: Long) = articles.values.count { it.uid == uid }

    val tasks = listOf(
        Task(1, 1, "Daily check-in", "Check in once a day", 1, 5, true, link("main")) { checkedToday(it) },
        Task(2, 1, "Share a post", "Publish a post, moment or poll", 1, 10, true, link("main")) { uid ->
            articles.values.count { it.uid == uid && isToday(it.ctime) } },
        Task(3, 1, "Join the talk", "Comment 3 times", 3, 5, true, link("main")) { uid ->
            comments.values.count { it.uid == uid && isToday(it.ctime) } },
        Task(4, 1, "Spread the love", "Like 5 posts", 5, 3, true, link("main")) { uid ->
            articles.values.count { a -> a.likes[uid]?.let { isToday(it) } == true } },
        Task(5, 2, "Make a friend", "Follow someone", 1, 10, false, link("circle/all")) { user(it).following.size },
        Task(6, 2, "Find your circle", "Join a circle", 1, 10, false, link("circle/all")) { uid ->
            circles.values.count { uid in it.members } },
        Task(7, 2, "Say hello", "Write your bio", 1, 10, false, link("profile/edit")) { if (user(it).signature.isBlank()) 0 else 1 },
    )
    val taskCategories = mapOf(1L to "Daily tasks", 2L to "Getting started")

    val medals = listOf(
        Medal(101, "First check-in", 2, null, "Check in for the first time", 1) { checkInDays(it) },
        Medal(102, "Regular", 2, null, "Check in on 7 days", 7) { checkInDays(it) },
        Medal(201, "Writer I", 1, "writer", "Publish your first post", 1) { threads(it) },
        Medal(202, "Writer II", 1, "writer", "Publish 5 posts", 5) { threads(it) },
        Medal(203, "Writer III", 1, "writer", "Publish 20 posts", 20) { threads(it) },
        Medal(301, "Liked", 3, "liked", "Get 10 likes", 10) { praisedCount(it) },
        Medal(302, "Loved", 3, "liked", "Get 50 likes", 50) { praisedCount(it) },
        Medal(401, "Friendly", 4, null, "Get 3 followers", 3) { followers(it).size },
    )

    fun medal(id: Long?) = medals.firstOrNull { it.id == id } ?: reject(404, "Medal not found")
    fun medalIcon(id: Long) = "$url/upload/medal-$id.png"

    // ---- JSON views, named as the app's model classes read them ----

    fun userJson(u: User, v: User?): JsonMap = obj(
        "uid" to u.id, "nickname" to u.nickname, "avatar" to u.avatar, "nicknameMaxChanged" to u.renamesLeft,
        "signature" to u.signature, "userTagVO" to u.tag?.let { obj("tag" to it) }, "status" to 0, "ctime" to u.ctime,
        "lastActiveTime" to u.lastActive, "relation" to relation(v, u), "perms" to u.perms,
        "userStatVO" to obj(
            "threadCount" to threads(u.id), "commentCount" to comments.values.count { it.uid == u.id },
            "likeCount" to articles.values.count { u.id in it.likes }, "followingCount" to u.following.size,
            "followerCount" to followers(u.id).size, "praisedCount" to praisedCount(u.id)),
        "userLabels" to emptyList<Any>(), "tag" to u.tag, "medalIcon" to u.wornMedal?.let(::medalIcon), "identityType" to 0)

    fun attachmentJson(a: Attachment) = obj("id" to a.id, "filename" to a.filename, "type" to a.type, "url" to a.url,
        "width" to a.width, "height" to a.height, "filesize" to a.filesize)

    fun categoryId(c: Circle) = circles.values.map { it.category }.distinct().indexOf(c.category) + 1L

    fun circleJson(c: Circle, v: User?, full: Boolean = true): JsonMap = obj(
        "id" to c.id, "name" to c.name, "avatar" to c.avatar, "introduce" to c.introduce, "picture" to c.avatar,
        "categoryId" to categoryId(c), "category" to categoryId(c), "type" to c.type, "permissionType" to c.type,
        "identityType" to identity(c, v?.id), "groupIds" to listOf(categoryId(c)), "cuid" to c.cuid, "status" to "0",
        "ctime" to c.ctime, "mtime" to c.mtime, "circleRules" to c.rules,
        "num" to articles.values.count { it.circleId == c.id }, "userCount" to c.members.size,
        "circleOwner" to if (full) users[c.cuid]?.let { userJson(it, v) } else null,
        "userCircleVOS" to if (full) c.members.keys.take(5).mapNotNull { users[it] }.map { userJson(it, v) } else null)

    fun memberJson(c: Circle, u: User, v: User?) = userJson(u, v).also { it["identityType"] = c.members[u.id] ?: 0 }

    fun requestJson(r: JoinRequest) = user(r.uid).let {
        obj("id" to r.id, "applyReason" to r.reason, "uid" to it.id, "nickname" to it.nickname, "avatar" to it.avatar,
            "signature" to it.signature, "ctime" to r.ctime, "status" to r.status)
    }

    fun articleJson(a: Article, v: User?): JsonMap {
        val c = a.circleId?.let { circles[it] }
        val mine = v?.let { a.votes[it.id] }
        val total = a.votes.size
        return obj(
            "id" to a.id, "type" to a.type, "publishUserInfo" to users[a.uid]?.let { userJson(it, v) },
            "subject" to a.subject, "content" to a.content, "source" to a.source,
            "attachmentList" to a.attachments.mapNotNull { attachments[it] }.map(::attachmentJson),
            "ctime" to a.ctime, "mtime" to a.mtime, "status" to a.status,
            "circleBasicInfo" to c?.let { circleJson(it, v, false) }, "praised" to (v != null && v.id in a.likes),
            "threadStat" to obj("id" to a.id, "commentCount" to commentCount(a), "praiseCount" to a.likes.size,
                "shareCount" to 0, "viewCount" to a.views),
            "stick" to a.stick, "buff" to 0, "loginIdentityType" to (c?.let { identity(it, v?.id) } ?: 0), "ext" to a.ext,
            "remainTime" to if (a.type == 4) maxOf(0L, a.endTime - System.currentTimeMillis()) else 0L,
            "polled" to if (mine != null) 1 else 0, "vote" to total,
            "options" to if (a.type != 4) null else a.options.map { o ->
                val n = a.votes.values.count { it == o.id }
                obj("id" to o.id, "title" to o.title, "attachments" to o.attachmentId, "sort" to o.sort,
                    "polled" to if (mine == o.id) 1 else 0, "vote" to n, "rate" to if (total == 0) 0 else n * 10000 / total)
            })
    }

    fun commentJson(c: Comment, v: User?, replies: Int = 3): JsonMap {
        val circle = articles[c.tid]?.circleId?.let { circles[it] }
        val rs = if (c.isReply) null else repliesOf(c.id)
        return obj(
            "id" to c.id, "tid" to c.tid, "type" to if (c.isReply) 1 else 0,
            "fromUserBasicInfo" to users[c.uid]?.let { userJson(it, v) },
            "toUserBasicInfo" to users[c.toUid]?.let { userJson(it, v) }, "content" to c.content, "parentCid" to c.parentCid,
            "status" to 1, "attachments" to c.attachments.mapNotNull { attachments[it] }.map(::attachmentJson),
            "atUserBasicInfoList" to mentioned(c.content, -1).map { userJson(it, v) }, "ctime" to c.ctime,
            "commentStat" to obj("commentCount" to (rs?.size ?: 0), "praiseCount" to c.likes.size),
            "praised" to (v != null && v.id in c.likes), "stick" to c.stick,
            "identityType" to (circle?.let { identity(it, v?.id) } ?: 0),
            "replyPage" to rs?.let { obj("total" to it.size, "rows" to it.take(replies).map { r -> commentJson(r, v) }, "page" to 1) },
            "buff" to 0, "replyCid" to c.replyCid)
    }

    fun noticeJson(n: Notice, v: User?): JsonMap {
        val title = user(n.fromUid).nickname + " " + when (n.contentType) {
            1 -> "commented on your post"; 2 -> "replied to you"; 3, 12, 13 -> "mentioned you"
            4 -> "liked your post"; 5 -> "liked your comment"; 11 -> "liked your reply"; else -> "followed you"
        }
        return obj("id" to n.id.toString(), "fromUserBasicInfo" to userJson(user(n.fromUid), v),
            "toUserBasicInfo" to userJson(user(n.toUid), v), "contentType" to n.contentType, "ctime" to n.ctime,
            "relation" to relation(v, user(n.fromUid)), "title" to title,
            "deeplink" to if (n.contentType == 10) link("user?userId=${n.fromUid}") else threadLink(n.tid, n.cid, n.rid),
            // a notice's infos carry the message code's status (0 deleted, 1 normal), not the feed's (0 normal)
            "threadInfo" to articles[n.tid]?.let { a -> articleJson(a, v).apply { put("status", if (a.status == 0) 1 else 0) } },
            "commentInfo" to comments[n.cid]?.let { commentJson(it, v, 0) },
            "replyInfo" to comments[n.rid]?.let { commentJson(it, v, 0) })
    }

    fun chatJson(c: Conversation, me: User, msgs: List<ChatMsg>): JsonMap {
        c.readUpTo[me.id] = maxOf(c.readUpTo[me.id] ?: 0L, msgs.maxOfOrNull { it.id } ?: 0L)
        return obj("chatUserMsg" to obj("uid" to me.id, "chatMsgList" to msgs.map {
            obj("id" to it.id, "ctime" to it.ctime, "fuid" to it.fuid, "gid" to it.gid, "msg" to it.msg)
        }), "id" to c.gid, "currentTime" to now(), "userInfo" to userJson(user(c.other(me.id)), me))
    }

    fun unread(c: Conversation, me: User) = c.messages.count { it.fuid != me.id && it.id > (c.readUpTo[me.id] ?: 0L) }

    fun conversationJson(c: Conversation, me: User) = obj(
        "uid" to me.id, "gid" to c.gid, "status" to 0, "ctime" to c.ctime, "mtime" to c.mtime,
        "unreadCount" to unread(c, me),
        "lastMsgId" to c.messages.last().id, "tuid" to c.other(me.id), "lastMsg" to c.messages.last().msg,
        "userInfo" to userJson(user(c.other(me.id)), me))

    fun medalJson(m: Medal, uid: Long?, withSeries: Boolean = true): JsonMap = obj(
        "id" to m.id.toString(), "name" to m.name, "icon" to medalIcon(m.id), "categoryId" to m.type.toString(),
        "type" to m.type, "sort" to m.id.toInt(), "description" to m.description,
        "userMedalIndexVO" to uid?.let {
            obj("uid" to it, "medalId" to m.id.toString(), "receiveTime" to userMedals[it]?.get(m.id), "status" to medalStatus(m, it))
        },
        "seriesMedal" to if (withSeries && m.series != null) medals.filter { it.series == m.series }.map { medalJson(it, uid, false) } else null,
        "userMedalTaskInfoVOS" to listOf(obj("taskId" to m.id.toString(), "description" to m.description,
            "limitCount" to m.limit, "doneNum" to minOf(m.limit, uid?.let(m.count) ?: 0))))

    fun popularJson(u: User, rank: Int, v: User?): JsonMap {
        val latest = articles.values.filter { it.uid == u.id }.maxByOrNull { it.ctime }
        return obj("uid" to u.id, "userId" to u.id, "nickname" to u.nickname, "authorName" to u.nickname,
            "avatar" to u.avatar, "title" to (latest?.let(::title) ?: u.signature),
            "threadId" to latest?.id, "rank" to rank, "relation" to relation(v, u), "userInfo" to userJson(u, v))
    }

    fun pieceJson(a: Article, v: User?): JsonMap {
        val u = user(a.uid)
        return obj("id" to a.id, "threadId" to a.id, "title" to title(a), "viewCount" to a.views,
            "praiseCount" to a.likes.size, "commentCount" to commentCount(a), "authorId" to u.id, "authorName" to u.nickname,
            "authorAvatar" to u.avatar, "threadCtime" to a.ctime, "imageWap" to firstImage(a), "appLink" to threadLink(a.id),
            "circleInfo" to a.circleId?.let { circles[it] }?.let { circleJson(it, v, false) }, "type" to a.type,
            "remainTime" to if (a.type == 4) maxOf(0L, a.endTime - System.currentTimeMillis()) else 0L, "vote" to a.votes.size)
    }

    // ---- seed: a few users, circles and posts, made through the same calls the endpoints use ----

    fun seed() {
        val base = System.currentTimeMillis() - 3 * DAY_MS
        fun t(hours: Int) = base + hours * 3_600_000L
        val mia = createUser("Mia Chen", "Chasing light with a camera", at = t(0)).also { it.tag = "Creator" }
        val leo = createUser("Leo Park", "Backpacker and coffee fan", at = t(1))
        val ana = createUser("Ana Silva", "Photos, trains and long walks", at = t(2))
        val sam = createUser("Sam Lee", "Gadgets, batteries, benchmarks", at = t(3))
        val ravi = createUser("Ravi Kumar", "", at = t(4))
        medals.forEachIndexed { i, m -> image("medal-${m.id}.png", 0xC9A227 + i * 0x1F0B05, 96, 96) }
        tasks.forEach { image("task-${it.id}.png", 0x2E7D32 + it.id.toInt() * 0x10203, 64, 64) }
        val photo = createCircle(mia, "Photography", image("circle-photo.png", 0x8E24AA, 256, 256).url,
            "Share your shots and learn from each other", "Hobbies", 0, t(5))
        val travel = createCircle(leo, "Travel Stories", image("circle-travel.png", 0x00897B, 256, 256).url,
            "Trips, tips and places worth the detour", "Lifestyle", 0, t(6))
        val tech = createCircle(sam, "Tech Talk", image("circle-tech.png", 0x1E88E5, 256, 256).url,
            "Phones, gadgets and the software on them", "Technology", 1, t(7))
        photo.rules = "Be kind. Credit your sources."
        joinOrApply(leo, photo, null, t(8)); joinOrApply(ana, photo, null, t(8)); photo.members[ana.id] = 2
        joinOrApply(mia, travel, null, t(9)); joinOrApply(sam, travel, null, t(9))
        tech.members[ravi.id] = 3
        joinOrApply(ana, tech, "I write about phone cameras", t(10))
        follow(mia, leo, t(11)); follow(leo, mia, t(11)); follow(ana, mia, t(12)); follow(sam, mia, t(12))
        follow(ravi, sam, t(13)); follow(leo, ana, t(13))

        val golden = publish(mia, 1, photo.id, "Golden hour tips",
            "<p>Shoot in the hour after sunrise or before sunset. Keep the sun low and to the side, and expose for the highlights.</p>",
            listOf(image("photo-golden.png", 0xF4A261, 640, 420, mia.id).id), at = t(20))
        val sunrise = publish(leo, 2, travel.id, "", "Sunrise in the mountains, worth the 4 am start.",
            listOf(image("photo-peak.png", 0x457B9D, 480, 640, leo.id).id, image("photo-lake.png", 0x2A9D8F, 640, 480, leo.id).id),
            at = t(26))
        val poll = publish(sam, 4, tech.id, "Which phone size do you prefer?", "Tell us what fits your hand.", emptyList(),
            durationDays = 7, options = listOf("Compact", "Standard", "Large"), at = t(30))
        val battery = publish(ravi, 1, tech.id, "Battery care myths",
            "<p>You don't need to drain your battery to zero. Partial charges are fine.</p>", emptyList(), at = t(34))
        publish(ana, 2, null, "", "Weekend coffee and a good book. @Mia Chen you'd love this place.",
            listOf(image("photo-coffee.png", 0x6D4C41, 600, 600, ana.id).id), at = t(40))

        val c1 = addComment(leo, golden, 0, 0, "Great tips, trying this tomorrow!", emptyList(), t(21))
        addComment(mia, golden, c1.id, 0, "Let me know how it goes!", emptyList(), t(22))
        addComment(ana, golden, c1.id, 0, "Same here, thanks", emptyList(), t(23))
        addComment(sam, golden, c1.id, 0, "Works for sunsets too", emptyList(), t(23))
        addComment(ravi, golden, c1.id, 0, "Saved for my next trip", emptyList(), t(23))
        addComment(ana, golden, 0, 0, "A polarizer helps too.", emptyList(), t(24))
        addComment(sam, battery, 0, 0, "Good summary, sharing this.", emptyList(), t(35))
        addComment(mia, sunrise, 0, 0, "Stunning colours!", emptyList(), t(27))
        likeArticle(leo, golden, t(25)); likeArticle(ana, golden, t(25)); likeArticle(mia, sunrise, t(28))
        likeArticle(sam, battery, t(36)); likeComment(mia, c1, t(23))
        vote(ravi, poll, poll.options[1].id); vote(mia, poll, poll.options[0].id)

        val chat = conversation(mia, leo)
        sendChat(leo, chat, "Loved your golden hour post!", t(41))
        sendChat(mia, chat, "Thanks! Your sunrise shots are great too.", t(42))
        listOf(3L, 2L, 1L).forEach { checkIns.getOrPut(mia.id) { java.util.TreeSet() }.add(today() - it) }
        userMedals.getOrPut(mia.id) { LinkedHashMap() }[101] = t(43)
        mia.wornMedal = 101
        golden.views = 42; sunrise.views = 17; poll.views = 23; battery.views = 9
        users.values.forEach { checkTasks(it.id) }
    }
}
