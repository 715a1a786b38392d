// Stand-in for the app's backend server, which can't be had here. A small working REST server kept
// in memory (Store.kt holds the state, Routes.kt the handlers): users, circles and join requests,
// posts (articles, moments, polls), comments and replies, likes, follows, chat, notices, points,
// tasks, check-ins, medals, invitations, uploads, settings and unread counts. It begins with a few seed
// users, circles and posts, and every answer is computed from what it holds.
//
// Start: val server = BackendServer.start() (127.0.0.1, a free port); server.url is
// "http://127.0.0.1:PORT"; server.tokenFor(userId) signs a user in; server.stop() ends it.
// Standalone: run main() in this file (test class path), which prints the URL and a token per user.
//
// Answers: HTTP 200 with {"code":200,"msg":..,"data":..}; lists are {"total","rows","page"} (page from
// 1). Errors keep HTTP 200 and set code: 401 unknown token or sign-in needed, 403 not allowed, 404 not
// found, 400 bad request, 10405 already liked, 10406 not liked, 10431 follow state unchanged, 105xx
// nickname, 106xx circle and post, 107xx medal, 108xx invitation. The token is read from the cookie
// OPLUSCOMMUNITY-TOKEN or the "token" header. Without one, GET reads answer as a guest, and writes get
// 401 (except the sign-in, view-count and push-token calls). POST map bodies may carry numbers as strings.
//
// Endpoints: every one of the app's Retrofit interfaces (app/api/ForumApi, app/circle2/ForumApi and
// CircleApi, app/repo/ProfileApi and LikesApi, network/UploadApi, app/account/repository/UserApi,
// app/checkin2/CheckInApi, MedalApi and PointsApi, app/homerepo/CommunityApi, app/invitation2/
// InvitationApi, app/search/repository/SearchApi, app/social/FollowChatService, app/circle2/SettingsService,
// publisher/repository/HomeApiService, com/ixlalor/community/common/repository/ApiService), at their paths
// and with their query names; Routes.kt keys each handler by "METHOD /path". Notes on some of them:
//   uid 0 or missing means the signed-in user. /circle/api/thread/v2/list type: 1 hot, 2 newest.
//   /chat/api/chat-private/v1/fetch direction: 1 older than time, 2 newer. /msg/api/index/v1/list type:
//   20 comments, replies and mentions, 7 likes, 10 follows. Each user's invitation code is INV0001, INV0002...
//   Upload: POST /ocs/api/upload/v1/gets answers presignUrl http://127.0.0.1:PORT/upload/<fileName>; PUT
//   there stores the body, GET there serves it. POST /ugc/api/attachment/v1/create stores a url that is a
//   bare file name or an /upload/ path as this server's /upload/ URL and answers the new ids as strings.
//   /user/api/setting/v1/user: the signed-in user's own settings in full, another user's show* flags only.
//   /msg/api/push/v1/switch {key: bool,...}: key is a UserSettings name, with or without "_" and "Switch"
//   (comment_push = commentPushSwitch); unknown keys 400. /msg/api/message/v1/newCount counts notices
//   since the user last read that /msg/api/index/v1/list type (20, 7, 10) or the system list, and unread
//   chat messages. /user/api/user/v1/countryCode: true when signed in (country US). /common/api/setting/
//   v1/global: Store.globalSettings, whose linkWhiteList trusts this server's host and the app's own web
//   pages' hosts. acceptRedCoinsTerms sets userCredit's redCoinsTermsAccepted to 1. GET /app/<page> (the
//   addresses the settings hand out, Store.link) answers a plain HTML page.
//
// Bodies and answers of some calls:
//   HomeApiService: POST /ugc/api/thread/v1/publishArticle  ArticleBody -> "<new post id>" (type 1)
//                   POST /ugc/api/thread/v1/publishMoment   ArticleBody -> "<new post id>" (type 2)
//                   POST /ugc/api/thread/v1/publishPoll     PollBody    -> "<new post id>" (type 4)
//                   POST /ugc/api/thread/v1/updateArticle   ArticleUpdateBody -> "<post id>"
//                   POST /ugc/api/thread/v1/updateMoment    ArticleUpdateBody -> "<post id>"
//                   POST /ugc/api/thread/v1/updatePoll      PollUpdateBody    -> "<post id>"
//   SettingsService.updateToken: POST /msg/api/push/v1/updateToken {regId} -> {} (read as Unit)
//   Cloud config check: GET /v2/checkUpdate?body=.. (gzipped protobuf both ways; ConfigChecks.kt).
//   Sign-in stand-in: POST /user/api/login/v1/token {userId} -> "<token>"; {nickname} instead makes a new user.
//
// JSON names follow the app's model classes. Where the model class is missing from the tree the names
// are chosen here: rotation banner {id,threadId,title,imageUrl,appLink}; popular user {uid,userId,nickname,
// authorName,avatar,title,threadId,rank,relation,userInfo}; circle group {title,list}; credit
// {uid,amount,status,description}; comment stat {commentCount,praiseCount}; task award {amount,type}.
// Attachments in posts and comments are AttachmentInfo objects {id,filename,type,url,width,height,filesize}.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {
    val url = "http://127.0.0.1:${http.address.port}"
    val store = Store(url).also { it.seed() }
    val configs = ConfigChecks()
    private val routes = routes(store)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val openPosts = setOf("/user/api/login/v1/token", "/ugc/api/thread/v1/view/stat", "/msg/api/push/v1/updateToken")

    /** The latest requests as they arrived (method, URI with query, headers), newest last. */
    val received = java.util.concurrent.ConcurrentLinkedDeque<Triple<String, java.net.URI, com.sun.net.httpserver.Headers>>()

    fun tokenFor(userId: Long): String = synchronized(store) { store.tokenFor(userId) }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            received.add(Triple(ex.requestMethod, ex.requestURI, ex.requestHeaders))
            if (received.size > 200) received.pollFirst()
            if (path.startsWith("/upload/")) return upload(ex, path.removePrefix("/upload/"))
            if (path.startsWith("/app/")) return send(ex, 200, page(path.removePrefix("/app/")), "text/html; charset=utf-8")
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
            }
            if (path == "/v2/checkUpdate") return configs.answer(ex, query)
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) null else runCatching { JsonParser.parseString(text) }.getOrNull()
            val token = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
                .firstOrNull { it.startsWith("OPLUSCOMMUNITY-TOKEN=") }?.substringAfter('=')?.takeIf { it.isNotEmpty() }
                ?: ex.requestHeaders.getFirst("token")?.let(::decode)?.takeIf { it.isNotBlank() }
            val route = routes["${ex.requestMethod} $path"]
                ?: return send(ex, 404, envelope(404, "No such endpoint: ${ex.requestMethod} $path", null))
            val answer = synchronized(store) {
                try {
                    val me = token?.let { store.users[store.tokens[it] ?: reject(401, "Session expired")] }
                    if (me == null && ex.requestMethod != "GET" && path !in openPosts) reject(401, "Please sign in")
                    me?.lastActive = System.currentTimeMillis()
                    val data = route(Req(query, body, me))
                    me?.let { store.checkTasks(it.id) }
                    envelope(200, "success", data)
                } catch (e: ApiError) {
                    envelope(e.code, e.message, null)
                }
            }
            send(ex, 200, answer)
        } catch (e: Exception) {
            send(ex, 500, envelope(500, e.toString(), null))
        }
    }

    private fun upload(ex: HttpExchange, key: String) {
        val bytes = ex.requestBody.readBytes()
        synchronized(store) {
            val u = store.uploads[key]
            when {
                u == null -> send(ex, 404, envelope(404, "No such upload", null))
                ex.requestMethod == "PUT" -> {
                    u.bytes = bytes
                    ex.requestHeaders.getFirst("Content-Type")?.let { u.contentType = it }
                    send(ex, 200, envelope(200, "success", null))
                }
                u.bytes == null -> send(ex, 404, envelope(404, "Not uploaded yet", null))
                else -> send(ex, 200, u.bytes!!, u.contentType)
            }
        }
    }

    /** The page behind each address the settings hand out (Store.link): the red-coins terms, the points store... */
    private fun page(name: String) =
        "<!DOCTYPE html><html><head><title>$name</title></head><body><h1>$name</h1><p>A page of the backend stand-in.</p></body></html>".toByteArray()

    private fun envelope(code: Int, msg: String?, data: Any?) = gson.toJson(obj("code" to code, "msg" to msg, "data" to data))

    private fun send(ex: HttpExchange, status: Int, json: String) =
        send(ex, status, json.toByteArray(), "application/json; charset=utf-8")

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (ex.requestMethod == "HEAD") -1 else bytes.size.toLong())
        ex.responseBody.use { if (ex.requestMethod != "HEAD") it.write(bytes) }
    }

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    companion object {
        fun start(port: Int = 0): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
            http.executor = pool
            val server = BackendServer(http, pool)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}

fun main(args: Array<String>) {
    val server = BackendServer.start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println("Backend stand-in at ${server.url}")
    server.store.users.values.forEach { println("user ${it.id} ${it.nickname}: token ${server.tokenFor(it.id)}") }
    Thread.currentThread().join()
}
