package start

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer
import java.io.File

/**
 * The program's start under Robolectric, its host here: the backend stand-in, then the app from its
 * launcher Activity (or, with -Dstart.link=URL, from that link as a deep link opens it), following each
 * Activity that the app starts and agreeing to each dialog that asks. Saves a PNG of each screen reached under target/start/ and prints the
 * texts shown. README: `mvn -q test -Dtest=StartApp [-Dstart.link=...]`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = BackendServer.start()
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        try {
            val context = RuntimeEnvironment.getApplication()
            println("application: ${context.javaClass.name}; server: ${server.url}")
            AppStarter.pointAtServer(context, server.url)
            val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
            var intent: Intent? = if (link != null) {
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
            } else {
                context.packageManager.getLaunchIntentForPackage(context.packageName)
            }
            if (intent == null) println("no launcher Activity in the manifest")
            var step = 0
            while (intent != null && step < 8) {
                val info = context.packageManager.resolveActivity(intent, 0)?.activityInfo
                if (info == null) {
                    println("no Activity in the manifest answers $intent")
                    break
                }
                @Suppress("UNCHECKED_CAST")
                val cls = try {
                    Class.forName(info.name) as Class<out Activity>
                } catch (e: ClassNotFoundException) {
                    println("${info.name} is in the manifest but not built yet (build/not-built/pending.txt)")
                    break
                }
                val activity = try {
                    Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
                } catch (e: Throwable) {
                    // the start shows how far the app gets: where it stops is printed, not thrown
                    println("the app stopped in ${cls.name}: $e")
                    e.stackTrace.filter { !it.className.startsWith("android") && !it.className.startsWith("org.robolectric") }
                        .take(5).forEach { println("   at $it") }
                    break
                }
                step++
                show(activity.window.decorView, activity.javaClass.name, File(out, "%02d-%s.png".format(step, cls.simpleName)))
                // a dialog over the screen (the agreement, the consent) is answered as a person would: agree
                var answered = 0
                while (answered < 4) {
                    val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: break
                    if (!dialog.isShowing) break
                    answered++
                    show(dialog.window!!.decorView, "dialog", File(out, "%02d-%s-dialog%d.png".format(step, cls.simpleName, answered)))
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                    shadowOf(Looper.getMainLooper()).idle()
                }
                intent = shadowOf(activity).nextStartedActivity
            }
        } finally {
            server.stop()
        }
    }

    private fun show(root: View, title: String, png: File) {
        println("== $title")
        texts(root).forEach { println("   $it") }
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screen: ${png.path}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
