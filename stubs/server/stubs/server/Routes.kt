// Stand-in for the app's backend server, which can't be had here: one handler per endpoint, each
// reading and changing the Store. BackendServer.kt lists the endpoints.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Req(private val query: Map<String, String>, val body: JsonElement?, val me: User?) {
    val user: User get() = me ?: reject(401, "Please sign in")

    fun q(k: String) = query[k]?.takeIf { it.isNotEmpty() }
    fun int(k: String, def: Int) = q(k)?.toIntOrNull() ?: def

    // POST map bodies send every value as a string; typed bodies send numbers. Both read the same here.
    fun b(k: String): String? = (body as? JsonObject)?.get(k)?.takeUnless { it.isJsonNull }
        ?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun arr(k: String): JsonArray? = (body as? JsonObject)?.get(k)?.takeIf { it.isJsonArray }?.asJsonArray
    fun long(k: String): Long? = (b(k) ?: q(k))?.toLongOrNull()
    fun id(k: String): Long = long(k) ?: reject(400, "Missing $k")
    fun uidOrMe(k: String = "uid") = long(k)?.takeIf { it > 0 } ?: user.id

    fun attachmentIds(k: String = "attachments") = arr(k)?.mapNotNull {
        (if (it.isJsonObject) it.asJsonObject.get("id") else it)?.takeUnless { e -> e.isJsonNull }?.asString?.toLongOrNull()
    } ?: emptyList()

    fun <T> page(items: List<T>, map: (T) -> Any?): JsonMap {
        val page = maxOf(1, int("page", 1))
        val limit = int("limit", 20).coerceIn(1, 200)
        return obj("total" to items.size, "rows" to items.drop((page - 1) * limit).take(limit).map(map), "page" to page)
    }
}

private fun JsonElement.str(k: String) = asJsonObject.get(k)?.takeUnless { it.isJsonNull }?.asString

fun routes(s: Store): Map<String, (Req) -> Any?> = with(s) {
    fun post(r: Req, type: Int) = publish(
        r.user, type, r.long("circleId")?.takeIf { it > 0 }, r.b("subject").orEmpty(), r.b("content").orEmpty(),
        r.attachmentIds(), (r.body as? JsonObject)?.get("ext"), r.long("duration")?.toInt() ?: 0,
        r.arr("options")?.map { it.str("title").orEmpty() } ?: emptyList(),
        r.arr("options")?.map { it.str("attachments")?.toLongOrNull() } ?: emptyList()
    ).id.toString()

    fun update(r: Req): String {
        val a = article(r.id("id"))
        if (a.uid != r.user.id) reject(403, "Only the author can edit this post")
        a.circleId = r.long("circleId")?.takeIf { it > 0 }?.also { if (r.user.id !in circle(it).members) reject(10603, "Join the circle first") }
        r.b("subject")?.let { a.subject = it }
        r.b("content")?.let { a.content = it }
        a.attachments = r.attachmentIds()
        (r.body as? JsonObject)?.get("ext")?.let { a.ext = it }
        r.long("duration")?.takeIf { a.type == 4 && it > 0 }?.let { a.endTime = a.ctime + it * DAY_MS }
        a.mtime = now()
        return a.id.toString()
    }

    fun commentList(r: Req, order: Comparator<Comment>): JsonMap {
        val a = article(r.id("tid"))
        return r.page(comments.values.filter { it.tid == a.id && !it.isReply }
            .sortedWith(compareByDescending<Comment> { it.stick }.then(order))) { commentJson(it, r.me) }
    }

    fun articleList(r: Req, items: List<Article>) = r.page(items) { articleJson(it, r.me) }
    fun newest() = articles.values.sortedByDescending { it.ctime }
    fun admin(r: Req, c: Circle) = c.also { if (!isAdmin(it, r.user.id)) reject(403, "Only circle admins can do that") }
    fun founder(r: Req, c: Circle) = c.also { if (it.members[r.user.id] != 1) reject(403, "Only the founder can do that") }
    fun ranking() = users.values.sortedByDescending { praisedCount(it.id) * 2 + followers(it.id).size }

    mapOf(
        // ---- sign-in stand-in and push ----
        "POST /user/api/login/v1/token" to { r ->
            val u = r.long("userId")?.let(::user) ?: createUser(r.b("nickname") ?: reject(400, "Missing userId"))
                .also { it.bound = false }
            tokenFor(u.id)
        },
        "POST /msg/api/push/v1/updateToken" to { r -> r.me?.let { pushTokens[it.id] = r.b("regId").orEmpty() }; obj() },
        "POST /msg/api/push/v1/switch" to { r ->
            fun norm(k: String) = k.lowercase().replace("_", "").removeSuffix("switch")
            val set = (r.body as? JsonObject ?: reject(400, "Expected a map")).entrySet().map { (k, v) ->
                (r.user.settings.keys.firstOrNull { norm(it) == norm(k) } ?: reject(400, "Unknown switch $k")) to v.asString.toBoolean()
            }
            r.user.settings.putAll(set); true
        },

        // ---- users and follows ----
        "GET /user/api/user/v1/info" to { r -> userJson(user(r.uidOrMe()), r.me) },
        "GET /user/api/user/v1/gets" to { r ->
            r.q("uids").orEmpty().split(',').mapNotNull { users[it.trim().toLongOrNull()] }.map { userJson(it, r.me) }
        },
        "GET /user/api/user/v1/page" to { r ->
            val k = r.q("keyword").orEmpty().trim()
            r.page(users.values.filter { it.nickname.contains(k, true) }) { userJson(it, r.me) }
        },
        "POST /user/api/user/v2/update" to { r ->
            updateProfile(r.user, r.b("name"), r.b("signature"), r.b("avatar"))
            obj("auditSwitch" to false, "msg" to "")
        },
        "POST /user/api/user/v1/check-name" to { r -> r.b("name").let { !it.isNullOrBlank() && !nameTaken(it, r.user.id) } },
        "GET /user/api/following/v1/list" to { r ->
            r.page(user(r.uidOrMe()).following.keys.reversed().mapNotNull { users[it] }) { userJson(it, r.me) }
        },
        "GET /user/api/follower/v1/list" to { r -> r.page(followers(r.uidOrMe())) { userJson(it, r.me) } },
        "POST /user/api/follow/v1/create" to { r -> follow(r.user, user(r.id("uid"))); true },
        "POST /user/api/follow/v1/cancel" to { r -> unfollow(r.user, user(r.id("uid"))); true },
        "GET /user/api/thread/v2/page" to { r ->
            val uid = r.uidOrMe()
            val status = r.int("status", 0)
            articleList(r, newest().filter { it.uid == uid && (status == 1 && it.status == 0 || status == 2 && it.status == 2 || status !in 1..2) })
        },
        "GET /user/api/thread/v2/likes" to { r ->
            val uid = r.uidOrMe()
            articleList(r, articles.values.filter { uid in it.likes }.sortedByDescending { it.likes[uid] })
        },
        "GET /user/api/credit/v1/userCredit" to { r ->
            obj("uid" to r.user.id, "amount" to r.user.points, "status" to 1, "description" to "${r.user.points} points",
                "redCoinsTermsAccepted" to r.user.redCoinsTermsAccepted, "countryCode" to "US", "redCoinsUrl" to link("redCoinsTerms"))
        },
        "POST /user/api/credit/v1/acceptRedCoinsTerms" to { r -> r.user.redCoinsTermsAccepted = 1; true },
        "GET /user/api/user/v1/countryCode" to { r -> r.me != null },
        "GET /user/api/setting/v1/user" to { r ->
            val u = user(r.uidOrMe())
            if (u.id == r.me?.id) u.settings else u.settings.filterKeys { it.startsWith("show") }
        },
        "GET /common/api/setting/v1/global" to { _ -> globalSettings },
        "GET /operate/api/apk/v1/get" to { _ -> apk },
        "GET /user/api/contentreport/v1/getReasons" to { _ ->
            (1..3).flatMap { type -> reportReasons.mapIndexed { i, n -> obj("id" to type * 10L + i + 1, "name" to n, "type" to type) } }
        },
        "POST /user/api/contentreport/v1/add" to { r -> r.user; reports += r.body; true },

        // ---- circles ----
        "GET /circle/api/circle/v1/get" to { r -> circleJson(circle(r.id("id")), r.me) },
        "GET /circle/api/circle/v1/myCircles" to { r ->
            circles.values.filter { c -> r.me?.let { it.id in c.members } == true }.map { circleJson(it, r.me, false) }
        },
        "GET /circle/api/circle/v1/list" to { r ->
            circles.values.groupBy { it.category }.map { (title, cs) -> obj("title" to title, "list" to cs.map { circleJson(it, r.me, false) }) }
        },
        "GET /circle/api/circle/v1/page" to { r ->
            val k = r.q("keyword").orEmpty().trim()
            r.page(circles.values.filter { it.name.contains(k, true) || it.introduce.contains(k, true) }) { circleJson(it, r.me, false) }
        },
        "POST /circle/api/circle/v1/create" to { r ->
            createCircle(r.user, r.b("name").orEmpty(), r.b("avatar").orEmpty(), r.b("introduce").orEmpty(), "Community",
                if (r.long("type") == 1L) 1 else 0).also { it.applyReason = r.b("applyReason").orEmpty() }.id.toString()
        },
        "POST /circle/api/circle/v1/update" to { r ->
            val c = admin(r, circle(r.id("id")))
            r.b("avatar")?.let { c.avatar = absoluteUrl(it) }
            r.b("introduce")?.let { c.introduce = it }
            c.mtime = now()
            true
        },
        "POST /circle/api/circle/v1/check/name" to { r ->
            r.b("name").let { n -> !n.isNullOrBlank() && circles.values.none { it.name.equals(n.trim(), true) } }
        },
        "POST /circle/api/user/v1/joinCircle" to { r -> joinOrApply(r.user, circle(r.id("id")), r.b("applyReason")) },
        "POST /circle/api/user/v1/quitCircle" to { r ->
            val c = circle(r.id("id"))
            if (c.members[r.user.id] == 1) reject(403, "The founder can't leave the circle")
            c.members.remove(r.user.id) != null
        },
        "POST /circle/api/user/v1/addCircleAdmin" to { r ->
            val c = founder(r, circle(r.id("id")))
            val uid = r.id("uid")
            if (c.members[uid] != 3) reject(400, "Only members can become assistants")
            c.members[uid] = 2
            true
        },
        "POST /circle/api/user/v1/cancelCircleAdmin" to { r ->
            val c = founder(r, circle(r.id("id")))
            val uid = r.id("uid")
            if (c.members[uid] != 2) reject(400, "Not an assistant")
            c.members[uid] = 3
            true
        },
        "POST /circle/api/user/v1/removeCircle" to { r ->
            val c = admin(r, circle(r.id("id")))
            val uid = r.id("uid")
            if ((c.members[uid] ?: reject(404, "Not a member")) <= c.members[r.user.id]!!) reject(403, "You can't remove this member")
            c.members.remove(uid)
            true
        },
        "GET /circle/api/user/v1/list" to { r ->
            val c = circle(r.id("id"))
            val k = r.q("nickname").orEmpty().trim()
            r.page(c.members.entries.sortedBy { it.value }.mapNotNull { users[it.key] }.filter { it.nickname.contains(k, true) }) {
                memberJson(c, it, r.me)
            }
        },
        "GET /circle/api/user/v1/applying" to { r ->
            val q = requests[r.id("applyId")] ?: reject(404, "Request not found")
            admin(r, circle(q.circleId))
            requestJson(q)
        },
        "GET /circle/api/user/v1/applyingList" to { r ->
            val c = admin(r, circle(r.id("id")))
            r.page(requests.values.filter { it.circleId == c.id && it.status == 0 }.sortedByDescending { it.ctime }) { requestJson(it) }
        },
        "GET /circle/api/user/v1/applyingCount" to { r ->
            val c = admin(r, circle(r.id("id")))
            requests.values.count { it.circleId == c.id && it.status == 0 }
        },
        "POST /circle/api/user/v1/apply/verify" to { r ->
            verify(r.user, requests[r.id("id")] ?: reject(404, "Request not found"), r.long("status") == 1L)
            true
        },
        "POST /circle/api/thread/v1/top" to { r ->
            val a = article(r.id("tid"))
            admin(r, circle(a.circleId)); a.stick = true; true
        },
        "POST /circle/api/thread/v1/cancelTop" to { r ->
            val a = article(r.id("tid"))
            admin(r, circle(a.circleId)); a.stick = false; true
        },
        "GET /circle/api/thread/v2/list" to { r ->
            val c = circle(r.id("circleId"))
            val order = if (r.int("type", 1) == 1) compareByDescending<Article> { hotScore(it) }.thenByDescending { it.ctime }
            else compareByDescending { it.ctime }
            articleList(r, articles.values.filter { it.circleId == c.id }.sortedWith(compareByDescending<Article> { it.stick }.then(order)))
        },
        "GET /circle/api/thread/v2/homeList" to { r -> articleList(r, newest().filter { it.status == 0 }) },
        "GET /circle/api/thread/v2/myCircleList" to { r ->
            articleList(r, newest().filter { a -> r.me != null && a.circleId?.let { circles[it]?.members?.containsKey(r.me.id) } == true })
        },

        // ---- posts ----
        "GET /ugc/api/thread/v3/get" to { r -> articleJson(article(r.id("id")), r.me) },
        "POST /ugc/api/thread/v1/publishArticle" to { r -> post(r, 1) },
        "POST /ugc/api/thread/v1/publishMoment" to { r -> post(r, 2) },
        "POST /ugc/api/thread/v1/publishPoll" to { r -> post(r, 4) },
        "POST /ugc/api/thread/v1/updateArticle" to { r -> update(r) },
        "POST /ugc/api/thread/v1/updateMoment" to { r -> update(r) },
        "POST /ugc/api/thread/v1/updatePoll" to { r -> update(r) },
        "POST /ugc/api/thread/v1/delete" to { r ->
            val a = article(r.id("id"))
            if (a.uid != r.user.id && !isAdmin(a.circleId?.let { circles[it] }, r.user.id)) reject(403, "You can't delete this post")
            deleteArticle(a); true
        },
        "POST /ugc/api/thread/v1/praise/add" to { r -> likeArticle(r.user, article(r.id("id"))); true },
        "POST /ugc/api/thread/v1/praise/cancel" to { r -> unlikeArticle(r.user, article(r.id("id"))); true },
        "POST /ugc/api/thread/v1/view/stat" to { r -> article(r.id("id")).views++; true },
        "POST /ugc/api/thread/v1/poll/vote" to { r ->
            val a = article(r.id("tid"))
            vote(r.user, a, r.id("id"))
            a.options.map { o ->
                val n = a.votes.values.count { it == o.id }
                obj("id" to o.id, "vote" to n, "rate" to n * 10000 / a.votes.size)
            }
        },

        // ---- comments ----
        "POST /ugc/api/comment/v1/create" to { r ->
            addComment(r.user, article(r.id("tid")), r.long("parentCid") ?: 0L, r.long("replyCid") ?: 0L,
                r.b("content").orEmpty(), r.attachmentIds()).id
        },
        "POST /ugc/api/comment/v1/update" to { r ->
            val c = comment(r.id("id"))
            if (c.uid != r.user.id) reject(403, "Only the author can edit this comment")
            r.b("content")?.let { c.content = it }
            c.attachments = r.attachmentIds()
            c.id
        },
        "POST /ugc/api/comment/v1/delete" to { r ->
            val c = comment(r.id("id"))
            val a = article(c.tid)
            if (c.uid != r.user.id && a.uid != r.user.id && !isAdmin(a.circleId?.let { circles[it] }, r.user.id)) {
                reject(403, "You can't delete this comment")
            }
            deleteComment(c); true
        },
        "GET /ugc/api/comment/v1/get" to { r -> commentJson(comment(r.id("id")), r.me, 10) },
        "GET /ugc/api/comment/v1/getWithPage" to { r ->
            val p = comment(r.id("parentCid"))
            val rs = repliesOf(p.id)
            val n = maxOf(r.int("limit", 10), rs.indexOfFirst { it.id == r.long("id") } + 1)
            commentJson(p, r.me, n)
        },
        "GET /ugc/api/comment/v1/query/reply" to { r -> r.page(repliesOf(comment(r.id("parentCid")).id)) { commentJson(it, r.me) } },
        "GET /ugc/api/comment/v1/query/mostLiked" to { r ->
            commentList(r, compareByDescending<Comment> { it.likes.size }.thenByDescending { it.ctime })
        },
        "GET /ugc/api/comment/v1/query/latest" to { r -> commentList(r, compareByDescending { it.ctime }) },
        "GET /ugc/api/comment/v1/query/earliest" to { r -> commentList(r, compareBy { it.ctime }) },
        "POST /ugc/api/comment/v1/praise/add" to { r -> likeComment(r.user, comment(r.id("id"))); true },
        "POST /ugc/api/comment/v1/praise/cancel" to { r -> unlikeComment(r.user, comment(r.id("id"))); true },
        "POST /ugc/api/comment/v1/stick/add" to { r -> stick(r, true) },
        "POST /ugc/api/comment/v1/stick/cancel" to { r -> stick(r, false) },

        // ---- uploads ----
        "POST /ocs/api/upload/v1/gets" to { r ->
            r.user
            (r.body as? JsonArray ?: reject(400, "Expected a list")).map {
                val ext = it.str("filename").orEmpty().filter { ch -> ch.isLetterOrDigit() || ch == '.' }.take(10)
                val key = "${nextId()}${if (ext.startsWith(".") || ext.isEmpty()) ext else ".$ext"}"
                uploads[key] = Upload(it.str("contentType") ?: "application/octet-stream")
                obj("fileName" to key, "dir" to (it.str("business") ?: ""), "id" to key, "presignUrl" to "$url/upload/$key")
            }
        },
        "POST /ugc/api/attachment/v1/create" to { r ->
            (r.body as? JsonArray ?: reject(400, "Expected a list")).map {
                val a = Attachment(nextId(), r.user.id, it.str("filename").orEmpty(), it.str("filesize")?.toLongOrNull() ?: 0L,
                    it.str("type")?.toIntOrNull() ?: 1, absoluteUrl(it.str("url").orEmpty()),
                    it.str("width")?.toIntOrNull() ?: 0, it.str("height")?.toIntOrNull() ?: 0)
                attachments[a.id] = a
                a.id.toString()
            }
        },

        // ---- home ----
        "GET /operate/api/banner/v2/rotationList" to { _ ->
            articles.values.filter { firstImage(it) != null }.sortedByDescending { hotScore(it) }.take(3).map {
                obj("id" to it.id, "threadId" to it.id, "title" to threadLink(it.id), "imageUrl" to firstImage(it), "appLink" to threadLink(it.id))
            }
        },
        "GET /operate/api/banner/v2/pieceList" to { r -> articles.values.sortedByDescending { hotScore(it) }.take(4).map { pieceJson(it, r.me) } },
        "GET /operate/api/koc/v1/list" to { r ->
            val top = ranking().take(10)
            obj("total" to top.size, "rows" to top.mapIndexed { i, u -> popularJson(u, i + 1, r.me) }, "page" to 1)
        },
        "GET /operate/api/koc/v1/populars" to { r -> ranking().take(r.int("count", 10)).mapIndexed { i, u -> popularJson(u, i + 1, r.me) } },

        // ---- search ----
        "GET /ugc/api/search/v2/thread" to { r ->
            val k = r.q("keyword").orEmpty().trim()
            if (k.isNotEmpty() && r.int("page", 1) == 1) searches[k.lowercase()] = (searches[k.lowercase()] ?: 0) + 1
            articleList(r, newest().filter { it.subject.contains(k, true) || plain(it.content).contains(k, true) })
        },
        "GET /ugc/api/hot/v1/list" to { _ ->
            val words = searches.entries.sortedByDescending { it.value }.map { it.key } +
                articles.values.sortedByDescending { hotScore(it) }.map { title(it) }.filter { it.isNotBlank() }
            words.distinct().take(10).mapIndexed { i, w -> obj("id" to (i + 1).toString(), "content" to w, "rank" to i + 1L) }
        },

        // ---- check-in, points, tasks, medals ----
        "POST /task/api/sign/v1/create" to { r -> checkIn(r.user) },
        "GET /user/api/credit/v1/info" to { r ->
            obj("uid" to r.user.id.toString(), "amount" to r.user.points, "countryCode" to "US", "storeUrl" to link("main"))
        },
        "GET /user/api/credit/v1/record" to { r ->
            val before = r.long("lastRecordTimeStamp")?.takeIf { it > 0 } ?: Long.MAX_VALUE
            val mine = points.filter { it.uid == r.user.id && it.time < before }.sortedByDescending { it.time }
            val size = r.int("size", 20)
            obj("next" to (mine.size > size), "rows" to mine.take(size).map {
                obj("uid" to it.uid.toString(), "amount" to it.amount, "description" to it.description, "createTimeTimestamp" to it.time)
            })
        },
        "GET /task/api/task/list" to { r ->
            val uid = r.user.id
            tasks.groupBy { it.category }.map { (cat, ts) ->
                obj("categoryInfo" to obj("id" to cat, "name" to taskCategories[cat]), "taskList" to ts.map { t ->
                    obj("id" to t.id, "icon" to "$url/upload/task-${t.id}.png", "name" to t.name, "description" to t.description,
                        "taskCompletedCount" to minOf(t.count(uid), t.minTimes), "minTimes" to t.minTimes, "jumpUrlApp" to t.jump,
                        "taskAwards" to listOf(obj("amount" to t.award, "type" to 1)))
                })
            }
        },
        "GET /user/api/medal/v1/center" to { r ->
            val u = user(r.uidOrMe())
            obj("uid" to u.id.toString(), "nickname" to u.nickname, "avatar" to u.avatar, "medalCount" to (userMedals[u.id]?.size ?: 0),
                "userMedalCenterVOList" to (1..4).map { type ->
                    val ms = medals.filter { it.type == type }
                    obj("type" to type, "more" to (ms.size > 4), "medalBaseVOS" to ms.take(4).map { medalJson(it, u.id) })
                })
        },
        "GET /user/api/medal/v1/page" to { r ->
            val ms = medals.filter { it.type == r.int("type", 1) }
            val p = r.page(ms) { medalJson(it, r.uidOrMe()) }
            obj("next" to (ms.size > r.int("page", 1) * r.int("limit", 20)), "medalBaseVOS" to p["rows"])
        },
        "GET /user/api/medal/v1/get" to { r ->
            val m = medal(r.id("id"))
            val uid = r.long("uid")?.takeIf { it > 0 } ?: r.me?.id
            (if (m.series != null) medals.filter { it.series == m.series } else listOf(m)).map { medalJson(it, uid) }
        },
        "GET /user/api/medal/v1/receivedMedal" to { r ->
            userMedals[r.uidOrMe()].orEmpty().entries.sortedByDescending { it.value }.map { medalIcon(it.key) }
        },
        "POST /user/api/medal/v1/receive" to { r -> receiveMedal(r.user, medal(r.id("id"))); true },
        "POST /user/api/medal/v1/wear" to { r ->
            val m = medal(r.id("id"))
            if (medalStatus(m, r.user.id) != 2) reject(10702, "Receive the medal first")
            r.user.wornMedal = m.id
            true
        },

        // ---- invitations ----
        "GET /user/api/invite/v1/queryInviteConfig" to { r ->
            val u = r.user
            obj("requireInvite" to inviteRequired, "bind" to u.bound, "loginUid" to u.id.toString(), "codeType" to 1,
                "torrentCodeNum" to (INVITES_PER_USER - invites.count { it.inviter == u.id }).toLong(),
                "invitingNickname" to (u.invitedBy?.let { user(it).nickname } ?: ""))
        },
        "POST /user/api/invite/v1/validate" to { r -> redeemInvite(r.user, r.b("code").orEmpty()) },
        "GET /user/api/invite/v1/queryInviteRecordList" to { r ->
            val mine = invites.filter { it.inviter == r.user.id }
            obj("code" to r.user.inviteCode, "usedTime" to mine.size, "totalTimes" to INVITES_PER_USER,
                "inviteTimeMessage" to "${mine.size} of $INVITES_PER_USER invitations used",
                "list" to mine.map { obj("invitedAvatar" to user(it.invitee).avatar, "invitedNickname" to user(it.invitee).nickname, "ctime" to it.time) })
        },

        // ---- chat and messages ----
        "GET /chat/api/chat-private/v1/launch" to { r ->
            val c = conversation(r.user, user(r.id("tuid")))
            chatJson(c, r.user, c.messages.takeLast(20))
        },
        "GET /chat/api/chat-private/v1/list" to { r ->
            val me = r.user
            r.page(conversations.values.filter { (it.a == me.id || it.b == me.id) && it.messages.isNotEmpty() }
                .sortedByDescending { it.mtime }) { conversationJson(it, me) }
        },
        "GET /chat/api/chat-private/v1/fetch" to { r ->
            val c = conversations[r.id("gid")]?.takeIf { r.user.id == it.a || r.user.id == it.b } ?: reject(404, "Conversation not found")
            val time = r.long("time") ?: 0L
            val size = r.int("size", 20)
            chatJson(c, r.user, if (r.int("direction", 1) == 1) c.messages.filter { it.ctime < time }.takeLast(size)
            else c.messages.filter { it.ctime > time }.take(size))
        },
        "POST /chat/api/chat-private/v1/post" to { r ->
            val c = conversations[r.long("gid")]?.takeIf { r.user.id == it.a || r.user.id == it.b }
                ?: conversation(r.user, user(r.id("tuid")))
            val sent = sendChat(r.user, c, r.b("msg").orEmpty())
            chatJson(c, r.user, r.long("preTime")?.let { t -> c.messages.filter { it.ctime > t } } ?: listOf(sent))
        },
        "GET /msg/api/system/v1/list" to { r ->
            r.user.seen[0] = now()
            r.page(sysMsgs.filter { it.uid == r.user.id }.sortedByDescending { it.ctime }) {
                obj("id" to it.id, "uid" to it.uid, "type" to 1, "title" to it.title, "deeplink" to it.deeplink,
                    "content" to it.content, "ctime" to it.ctime)
            }
        },
        "GET /msg/api/index/v1/list" to { r ->
            val types = noticeTypes(r.int("type", 20))
            r.user.seen[r.int("type", 20)] = now()
            r.page(notices.filter { it.toUid == r.user.id && it.contentType in types }.sortedByDescending { it.ctime }) { noticeJson(it, r.me) }
        },
        "GET /msg/api/message/v1/newCount" to { r ->
            val me = r.user
            fun n(t: Int) = notices.count { it.toUid == me.id && it.contentType in noticeTypes(t) && it.ctime > (me.seen[t] ?: 0L) }
            obj("uid" to me.id, "normalNum" to n(20), "likesNum" to n(7), "followerNum" to n(10),
                "privateChatNum" to conversations.values.filter { it.a == me.id || it.b == me.id }.sumOf { unread(it, me) },
                "systemNum" to sysMsgs.count { it.uid == me.id && it.ctime > (me.seen[0] ?: 0L) })
        },
    )
}

private fun noticeTypes(t: Int) = when (t) { 20 -> setOf(1, 2, 3, 12, 13); 7 -> setOf(4, 5, 11); else -> setOf(t) }

private fun Store.stick(r: Req, on: Boolean): Boolean {
    val c = comment(r.id("id"))
    val a = article(c.tid)
    if (a.uid != r.user.id && !isAdmin(a.circleId?.let { circles[it] }, r.user.id)) reject(403, "You can't pin this comment")
    if (on) comments.values.filter { it.tid == a.id }.forEach { it.stick = false }
    c.stick = on
    return true
}
