/*
 * Robolectric tests, run against an m0.x_2 activity, for menu and action-mode callbacks, fragment
 * result delivery, a single-process store, flow collection, emoji spans, coroutine start-up and
 * biometric helpers. Each test wires fakes into PlatformBridge, TypeTaggedHolder, DispatchHolder,
 * DeviceWrapper, SentryAdapter, MainThreadTask or the static helpers in BiometricUtils and
 * QueryBase, then checks what those wrappers pass on. Behaviour driven by the looper, such as
 * hover delays, fade-outs and the delayed profile write, is checked by advancing the shadow main
 * looper by exact durations. fragments builds a FragmentManager whose only active fragment is
 * stored under "f", and raw casts a lambda to whatever function type a helper expects.
 */
package app.security2

import actionmenu.OverflowPresenter
import actions.ActionModeHandle
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Selection
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallerInitializer
import app.activity.LifecycleContainer
import app.activity.ResultRegistry
import app.bluetooth.DeviceWrapper
import app.connectivity.MainThreadTask
import app.holder.TypeTaggedHolder
import app.platform.bridge.PlatformBridge
import app.plugin.DispatchHolder
import app.plugin.MethodInvocation
import app.telemetry.SentryAdapter
import app.text.EditTextWatcher
import app.text.WatcherEditableFactory
import callbacks.CallOperation
import compat.CompatDelegate
import datastore.SingleProcessStore
import datastore.StoreState
import delegate.AppCompatHost
import emoji.GlyphChecker
import emoji.GlyphMetadata
import emoji.GlyphSpan
import fragment.Fragment
import fragment.FragmentController
import fragment.FragmentManager
import fragment.PendingLaunch
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.security.KeyStore
import java.security.Security
import keystore.DeviceKeyStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import result.ActivityResult
import view.FlatTable

@RunWith(RobolectricTestRunner::class)
class AndroidxPiecesTest {
    /**
     * A new activity is set up for each test instance. The tests that need it replace its window
     * callback and content view.
     */
    private val activity = Robolectric.setupActivity(m0.x_2::class.java)
    private val looper = shadowOf(Looper.getMainLooper())

    private fun fragments(fragment: Fragment) = FragmentManager().apply { fragmentStore.active["f"] = fragment }

    @Suppress("UNCHECKED_CAST")
    private fun <T> raw(function: Any) = function as T

    @Test
    fun menuCallbacksReachTheWindowThePresenterAndTheFragments() {
        val calls = ArrayList<String>()
        // The proxy records every Window.Callback call with its first argument. It answers false
        // for boolean methods and null otherwise, so the log shows exactly which panel calls the
        // bridge made.
        activity.window.callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, method, args ->
            calls += "${method.name} ${args?.first()}"
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as Window.Callback
        val root = MenuModel(activity)
        val sub = SubMenuModel(activity).apply { parentMenu = root; menuItem = root.add("more") }
        val compat = PlatformBridge(CompatDelegate().apply { window = activity.window }, 19)
        // Opening a sub-menu through the compat delegate reports an opened menu to the window
        // callback and returns true. Closing the root then reports the panel as closed.
        assertTrue(compat.onOpenSubMenu(sub))
        compat.onCloseMenu(root, true)
        assertEquals(listOf("onMenuOpened 108", "onPanelClosed 108"), calls)

        val presenter = OverflowPresenter().apply { menu = root }
        val overflow = PlatformBridge(presenter, 0)
        // Without a presenter callback, opening fails. With one set, the root menu is still
        // refused while the sub-menu is accepted.
        assertFalse(overflow.onOpenSubMenu(sub))
        presenter.callback = object : PresenterCallback {
            override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
                calls += "closed $allMenusAreClosing"
            }

            override fun onOpenSubMenu(menu: MenuModel) = true
        }
        assertFalse(overflow.onOpenSubMenu(root))
        assertTrue(overflow.onOpenSubMenu(sub))
        // Closing a sub-menu is passed to the presenter callback with the flag unchanged.
        overflow.onCloseMenu(sub, false)
        assertEquals("closed false", calls.last())

        var prepared = 0
        val manager = fragments(object : Fragment() {
            override fun onPrepareOptionsMenu() {
                prepared++
            }
        })
        val toolbar = Toolbar().apply { p = ActionMenuView().apply { I = presenter }; V.r.add(m0.C_2().apply { a = manager }) }
        val toolbarMenus = PlatformBridge(toolbar, 0)
        // Across the two mode changes, the second made with overflowShowing true, the fragment's
        // menu is prepared exactly once.
        toolbarMenus.onMenuModeChange(root)
        presenter.overflowShowing = true
        toolbarMenus.onMenuModeChange(root)
        assertEquals(1, prepared)
        // Selecting the sub-menu item through the toolbar bridge is not handled, so false is
        // returned.
        assertFalse(toolbarMenus.onMenuItemSelected(root, sub.menuItem))
    }

    @Test
    fun actionMenuViewHandsOnMenuEventsAndHoverOpensAfterItsDelay() {
        val menu = p.l(activity)
        val seen = ArrayList<p.l>()
        val view = ActionMenuView().apply {
            J = object : Y0.a_2() {
                override fun l(menu: p.l) {
                    seen += menu
                }

                override fun B(queued: ArrayList<*>) {}
            }
        }
        val callbacks = TypeTaggedHolder(view, 0)
        // A menu change is forwarded to the listener stored in J.
        callbacks.l(menu)
        assertEquals(listOf(menu), seen)
        // Item selection returns false until O holds a Y.i_2 whose toolbar carries a fragment that
        // handles the item.
        assertFalse(callbacks.w(menu, menu.add("a")))
        val manager = fragments(object : Fragment() {
            override fun onOptionsItemSelected() = true
        })
        view.O = Y.i_2().apply { p = Toolbar().apply { V.r.add(m0.C_2().apply { a = manager }) } }
        assertTrue(callbacks.w(menu, menu.add("a")))

        val popup = p.f_2().apply { u = Handler(Looper.getMainLooper()) }
        popup.w.add(p.e_2().apply { b = menu })
        popup.w.add(p.e_2().apply { b = p.l(activity) })
        val hover = TypeTaggedHolder(popup, 0)
        // Hovering schedules a task 200 ms ahead on the main looper. The d call removes it again,
        // leaving nothing queued.
        hover.x(menu, p.n_2())
        assertEquals(SystemClock.uptimeMillis() + 200, looper.nextScheduledTaskTime.toMillis())
        hover.d(menu, p.n_2())
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
        hover.x(menu, p.n_2())
        // After 200 ms the scheduled task has run and nothing else is left in the queue.
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }

    @Test
    fun actionModeIsPreparedOnOneWrappedMenuAndFadesOutWhenFinished() {
        val seen = ArrayList<Any>()
        val wrapper = actionmode.CryptoObjectHolder().apply {
            context = activity
            callback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true

                override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                    seen.addAll(listOf(mode, menu))
                    return menu.add("copy") != null
                }

                override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false

                override fun onDestroyActionMode(mode: ActionMode) {
                    seen += mode
                }
            }
        }
        val handle = ActionModeHandle()
        val contextView = View(activity)
        val host = AppCompatHost().apply {
            subDecor = FrameLayout(activity).also { activity.setContentView(it); it.addView(contextView) }
            window = activity.window; actionModeView = contextView; actionMode = handle
        }
        val model = MenuModel(activity)
        // The holder wraps the platform mode and menu before calling the callback. The same two
        // wrapped objects appear on every prepare and on destroy, so the wrappers are reused
        // rather than created for each call.
        val holder = DispatchHolder(wrapper, host, 0, false)
        assertTrue(holder.prepareActionMode(handle, model))
        holder.prepareActionMode(handle, model)
        holder.finishActionMode(handle)
        assertEquals(listOf(seen[0], seen[1], seen[0], seen[1], seen[0]), seen)
        // Both prepares added a copy item to the single underlying menu, which gives two items.
        assertEquals(2, model.size())
        // Finishing clears the host's action mode and unregisters its back callback, then fades
        // the context view out. One second later the view is GONE and the fade animator has been
        // released.
        assertNull(host.actionMode)
        assertFalse(host.backCallbackRegistered)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, contextView.visibility)
        assertNull(host.fadeAnim)
        val fade = ValueAnimator.ofFloat(1f, 0f)
        // A single animator is wrapped in an AnimatorSet that holds only that child.
        assertEquals(listOf(fade), (DispatchHolder(fade).secondary as AnimatorSet).childAnimations)
    }

    @Test
    fun resultsAndTransactionsReachTheirFragments() {
        val got = ArrayList<String>()
        val manager = fragments(object : Fragment() {
            override fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
                got += "$requestCode ${permissions.toList()} ${grantResults.toList()}"
            }

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                got += "$requestCode $resultCode ${data?.action}"
            }
        })
        manager.pendingLaunches.add(PendingLaunch().apply { who = "f"; requestCode = 7 })
        manager.pendingLaunches.add(PendingLaunch().apply { who = "f"; requestCode = 8 })
        // Permission results go to the fragment of the first pending launch, request 7, as the
        // permission names with grant codes 0 for true and -1 for false. The intent-sender result
        // then goes to launch 8.
        PlatformBridge(manager, 0).onActivityResult(linkedMapOf("a" to true, "b" to false))
        DeviceWrapper(manager).deliverIntentSenderResult(ActivityResult().apply { resultCode = -1; data = Intent("done") })
        assertEquals(listOf("7 [a, b] [0, -1]", "8 -1 done"), got)

        manager.pendingActions += Runnable { manager.pendingActions += Runnable { got += "queued while running" } }
        // A Runnable queued while pending actions are running also runs before
        // executePendingTransactions returns, which leaves the queue empty.
        DeviceWrapper(FragmentController().apply { fragmentManager = manager }).executePendingTransactions()
        assertEquals("queued while running", got.last())
        assertTrue(manager.pendingActions.isEmpty())

        // With argument 26, an observer that refers back to the same activity is registered on the
        // activity's p.
        MainThreadTask(activity, 26, activity.a()).run()
        assertSame(activity, (activity.p.observers.single() as f.h_2).activity)
    }

    @Test
    fun resultsWithoutTheirFragmentAreLoggedAndDropped() {
        val manager = FragmentManager()
        // Each of the four deliveries logs one warning under FragmentManager. Two have no pending
        // launch, and two name a fragment key that is not registered.
        PlatformBridge(manager, 0).onActivityResult(mapOf("a" to true))
        DeviceWrapper(manager).deliverIntentSenderResult(ActivityResult())
        manager.pendingLaunches.add(PendingLaunch().apply { who = "gone" })
        manager.pendingLaunches.add(PendingLaunch().apply { who = "gone" })
        PlatformBridge(manager, 0).onActivityResult(mapOf("a" to true))
        DeviceWrapper(manager).deliverIntentSenderResult(ActivityResult())
        assertEquals(4, ShadowLog.getLogsForTag("FragmentManager").count { it.type == Log.WARN })
    }

    @Test
    fun dialogFragmentViewBecomesTheDialogContent() {
        val dialog = m0.q_2().apply { r0 = true; v0 = Dialog(activity); view = TextView(activity) }
        // The fragment's view is placed into the dialog window, so its root becomes the decor
        // view. A view that already has a parent makes the call throw IllegalStateException.
        TypeTaggedHolder(dialog, 0).z(activity)
        assertSame(dialog.v0.window!!.decorView, dialog.view.rootView)
        val attached = m0.q_2().apply { r0 = true; v0 = Dialog(activity); view = TextView(activity).also { FrameLayout(activity).addView(it) } }
        assertThrows(IllegalStateException::class.java) { TypeTaggedHolder(attached, 0).z(activity) }
    }

    @Test
    fun droppedLauncherForgetsItsRequestAndClearsItsContainer() {
        // Builds a registry that holds the key k with request code 5 and an entry in every per-key
        // map, and optionally marks k as launched.
        fun registry(launched: Boolean) = ResultRegistry().apply {
            if (launched) launchedKeys += "k"
            keyToCode["k"] = 5; codeToKey[5] = "k"; callbacks["k"] = "callback"; parsedPendingResults["k"] = "result"
            containers["k"] = LifecycleContainer().apply { observers += "observer" }
        }
        val fresh = registry(false)
        val container = fresh.containers["k"] as LifecycleContainer
        // For a key that was never launched, every map entry and the container's observers are
        // cleared.
        SentryAdapter(fresh, "k", null).dropPendingRequest()
        assertTrue(fresh.keyToCode.isEmpty() && fresh.codeToKey.isEmpty() && fresh.callbacks.isEmpty())
        assertTrue(fresh.parsedPendingResults.isEmpty() && fresh.containers.isEmpty() && container.observers.isEmpty())
        val launched = registry(true)
        SentryAdapter(launched, "k", null).dropPendingRequest()
        // For a launched key, the key-to-code mapping survives, but callbacks and the container
        // are still removed.
        assertEquals(5, launched.keyToCode["k"])
        assertTrue(launched.callbacks.isEmpty() && launched.containers.isEmpty())
    }

    @Test
    fun storeUpdatesRunInTurnAndAFailedOneKeepsTheData() = runBlocking {
        val store = SingleProcessStore(1, this)
        val bridge = PlatformBridge(store, 0)
        val add = { value: Any?, _: Any? -> value as Int + 1 }
        // The two concurrent updates run one after the other. The second sees 2 and returns 3,
        // rather than both starting from 1.
        assertEquals(listOf(2, 3), listOf(async { bridge.updateData(add) }, async { bridge.updateData(add) }).awaitAll())
        val failure = IOException()
        try {
            // A failing transform rethrows its own exception and leaves the stored data at 3.
            bridge.updateData { _: Any?, _: Any? -> throw failure }
        } catch (e: IOException) {
            assertSame(failure, e)
        }
        assertEquals(3, (store.downstream.current() as StoreState).data)
    }

    @Test
    fun flowsEmitToTheCollector() = runBlocking {
        val seen = ArrayList<Any?>()
        val collector = FlowCollector<Any?> { seen += it }
        // With argument 12 the bridge forwards a flow's values. With argument 0 it runs the
        // builder block against the collector.
        PlatformBridge(flowOf(1, 2), 12).collect(collector)
        val block: suspend FlowCollector<Any?>.() -> Unit = { emit(3); emit(4) }
        PlatformBridge(block, 0).collect(collector)
        assertEquals(listOf(1, 2, 3, 4), seen)
    }

    @Test
    fun glyphCheckIsMadeOnceAndDeleteRemovesAWholeEmoji() {
        // A minimal table is attached to the metadata so that the glyph check has something to
        // read.
        val table = FlatTable().apply { buffer = ByteBuffer.allocate(8).putShort(0, 4).putShort(2, 4).putInt(4, 4); position = 4 }
        val glyphs = DispatchHolder(null as actionmode.CryptoObjectHolder?, null, GlyphChecker())
        val metadata = GlyphMetadata().apply { this.table = table }
        val renderable = glyphs.isRenderable("ab", 0, 1, metadata)
        // The first check stores its outcome in glyphState: 2 if renderable, 1 otherwise.
        assertEquals(if (renderable) 2 else 1, metadata.glyphState)
        // Subtracting from 3 swaps 1 and 2, so the next check returns the inverted stored answer
        // without checking again.
        metadata.glyphState = 3 - metadata.glyphState
        assertEquals(!renderable, glyphs.isRenderable("ab", 0, 1, metadata))

        // The text is "a", a two-unit surrogate-pair emoji covered by a GlyphSpan at 1..3, and
        // "b". The cursor or selection is placed as given.
        fun typed(start: Int, end: Int = start) = SpannableStringBuilder("a\uD83D\uDE00b").apply {
            setSpan(GlyphSpan(), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            Selection.setSelection(this, start, end)
        }
        val delete = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        // Backspace at 3, just after the emoji, forward delete at 1, just before it, and backspace
        // at 2, inside it, each remove the whole span and leave "ab".
        for ((cursor, forward) in listOf(3 to false, 1 to true, 2 to false)) {
            val text = typed(cursor)
            assertTrue(DispatchHolder.deleteSpanAtCursor(text, delete, forward))
            assertEquals("ab", text.toString())
        }
        // Backspace just before the span, a non-empty selection, and delete with Shift held all
        // return false and change nothing here.
        assertFalse(DispatchHolder.deleteSpanAtCursor(typed(1), delete, false))
        assertFalse(DispatchHolder.deleteSpanAtCursor(typed(1, 3), delete, false))
        val shifted = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, KeyEvent.META_SHIFT_ON)
        assertFalse(DispatchHolder.deleteSpanAtCursor(typed(3), shifted, false))
    }

    @Test
    fun editTextsGetTheEmojiWatcherAndOneSharedEditableFactory() {
        val first = EditText(activity)
        val second = EditText(activity)
        // Wrapping each EditText adds an emoji watcher bound to that field and installs one shared
        // WatcherEditableFactory on both.
        DeviceWrapper(first)
        DeviceWrapper(second)
        assertTrue(shadowOf(first).watchers.any { it is EditTextWatcher && it.editText === first })
        val factory = ReflectionHelpers.getField<Any>(first, "mEditableFactory")
        assertTrue(factory is WatcherEditableFactory)
        assertSame(factory, ReflectionHelpers.getField(second, "mEditableFactory"))

        val text = SpannableStringBuilder("abc")
        val kept = StyleSpan(Typeface.BOLD).also { text.setSpan(it, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
        text.setSpan(StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val replacement = StyleSpan(Typeface.BOLD)
        // The exclusive bold span over 0..2 is replaced, while the inclusive one over the same
        // range is kept.
        BiometricUtils.replaceSpan(text, replacement, 0, 2)
        assertEquals(setOf(kept, replacement), text.getSpans(0, 3, StyleSpan::class.java).toSet())
    }

    @Test
    fun futuresCompleteWithTheCallablesResultOrItsFailure() {
        // Runs the callable through MainThreadTask with argument 28, which completes a fresh
        // f4.g_2 whose get returns the value or throws.
        fun completed(callable: Callable<Any?>) = f4.g_2().also { MainThreadTask(callable, 28, X5.a_2().apply { q = it }).run() }
        assertEquals(42, completed { 42 }.get())
        assertNull(completed { null }.get())
        val failure = IOException()
        assertSame(failure, assertThrows(ExecutionException::class.java) { completed { throw failure }.get() }.cause)
        val captured = f4.g_2()
        // Only the first captured exception is kept. The later IllegalStateException does not
        // replace it.
        TypeTaggedHolder(captured, 0).captureException(failure)
        TypeTaggedHolder(captured, 0).captureException(IllegalStateException())
        assertSame(failure, assertThrows(ExecutionException::class.java) { captured.get() }.cause)
    }

    @Test
    fun coroutinesStartForTheirReceiverAndCompleteTheirOwner() {
        val results = ArrayList<Any?>()
        val receiver = Continuation<Any?>(EmptyCoroutineContext) { results += "receiver resumed" }
        val completion = Continuation<Any?>(EmptyCoroutineContext) { results += it }
        val failure = IOException()
        val block: suspend Continuation<Any?>.() -> Any? = { this === receiver }
        val failing: suspend Continuation<Any?>.() -> Any? = { throw failure }
        // The block runs with receiver as its receiver, and completion gets its outcome: true
        // because this is receiver, then the thrown failure wrapped as Result.failure.
        BiometricUtils.startCancellable(raw(block), receiver, completion)
        BiometricUtils.startCancellable(raw(failing), receiver, completion)
        assertEquals(listOf(Result.success(true), Result.failure<Any?>(failure)), results)

        val owner = scopes.CoroutineScope(true)
        val answer: suspend kotlinx.coroutines.CoroutineScope.() -> Any? = { 42 }
        // A block that finishes at once returns its value directly and completes the owner scope.
        assertEquals(42, QueryBase.runWithContinuation(owner, owner, raw(answer)))
        assertTrue(owner.isCompleted)
        var resume: Continuation<Unit>? = null
        val later: suspend kotlinx.coroutines.CoroutineScope.() -> Any? = { suspendCoroutine<Unit> { resume = it }; 7 }
        val waiting = scopes.CoroutineScope(true)
        // A block that suspends makes the call return COROUTINE_SUSPENDED. The owner is completed
        // after the continuation is resumed.
        assertSame(kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED, QueryBase.runWithContinuation(waiting, waiting, raw(later)))
        resume!!.resumeWith(Result.success(Unit))
        assertTrue(waiting.isCompleted)
        val thrown: suspend kotlinx.coroutines.CoroutineScope.() -> Any? = { throw failure }
        val failed = scopes.CoroutineScope(true)
        // A block that throws at once throws the same exception to the caller.
        assertSame(failure, assertThrows(IOException::class.java) { QueryBase.runWithContinuation(failed, failed, raw(thrown)) })
    }

    @Test
    fun fatalErrorsAreRethrownAndOthersLetThrough() {
        // An ordinary exception returns normally, while OutOfMemoryError and NoClassDefFoundError
        // are rethrown.
        BiometricUtils.throwIfFatal(IOException())
        assertThrows(OutOfMemoryError::class.java) { BiometricUtils.throwIfFatal(OutOfMemoryError()) }
        assertThrows(NoClassDefFoundError::class.java) { BiometricUtils.throwIfFatal(NoClassDefFoundError()) }
    }

    @Test
    fun streamIsReadWholeAndOperationNamesItsQuery() {
        // This stream returns at most 1000 bytes per read, so readFully has to loop to gather
        // 20000 bytes. The 0-byte case checks empty input.
        fun input(bytes: ByteArray) = object : InputStream() {
            val source = ByteArrayInputStream(bytes)

            override fun read() = source.read()

            override fun read(b: ByteArray, off: Int, len: Int) = source.read(b, off, minOf(len, 1000))
        }
        for (size in listOf(0, 20000)) {
            val data = Random(size).nextBytes(size)
            assertArrayEquals(data, QueryBase.readFully(input(data)))
        }
        val query = MethodInvocation("query", mapOf("sql" to "SELECT 1", "arguments" to listOf(2)))
        // The operation's text is the method name followed by the sql argument and the argument
        // list.
        assertEquals("query SELECT 1 [2]", CallOperation(query, null).toString())
    }

    @Test
    fun cryptoObjectsWrapWhatTheHolderHoldsAndTheAnimationResolves() {
        val cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
        // A cipher or mac held by the holder is carried into the prompt crypto object. A holder
        // with neither, or no holder at all, gives null.
        assertSame(cipher, BiometricUtils.wrapForBiometricPrompt(crypto.CryptoObjectHolder(cipher)).cipher)
        val mac = javax.crypto.Mac.getInstance("HmacSHA256")
        assertSame(mac, BiometricUtils.wrapForBiometricPrompt(crypto.CryptoObjectHolder(null).apply { this.mac = mac }).mac)
        assertNull(BiometricUtils.wrapForBiometricPrompt(crypto.CryptoObjectHolder(null)))
        assertNull(BiometricUtils.wrapForBiometricPrompt(null))
        // Without the AndroidKeyStore provider the fake crypto object cannot be built, so null is
        // returned.
        Security.removeProvider("AndroidKeyStore")
        assertNull(BiometricUtils.createFakeCryptoObject())
        // With a test key store registered as a provider, the helper creates a secret key under
        // androidxBiometric. Its AES/CBC cipher pads 3 bytes to a single 16-byte block.
        val device = DeviceKeyStore(false).also { Security.addProvider(it) }
        try {
            val fake = BiometricUtils.createFakeCryptoObject().cipher as javax.crypto.Cipher
            assertEquals(16, fake.doFinal(ByteArray(3)).size)
            assertTrue(device.entries["androidxBiometric"] is KeyStore.SecretKeyEntry)
        } finally {
            Security.removeProvider("AndroidKeyStore")
        }
        assertEquals(com.android.internal.R.anim.activity_open_enter,
            BiometricUtils.resolveResourceId(activity, android.R.attr.activityOpenEnterAnimation))
        assertEquals(-1, BiometricUtils.resolveResourceId(activity, android.R.attr.textColor))
    }

    @Test
    fun postedTasksReachTheFontCallbackTheProfileWriterAndTheHolderCallback() {
        val fonts = ArrayList<Typeface>()
        MainThreadTask(object : I.b_2() {
            override fun j(typeface: Typeface) {
                fonts += typeface
            }
        }, 9, Typeface.DEFAULT).run()
        assertEquals(listOf(Typeface.DEFAULT), fonts)
        K1.f_2.written.clear()
        // The profile write is delayed: nothing is written at 4999 ms, and the activity is written
        // once the looper passes the 5 s mark.
        MainThreadTask(ProfileInstallerInitializer(), 12, activity).run()
        looper.idleFor(Duration.ofMillis(4999))
        assertTrue(K1.f_2.written.isEmpty())
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(activity), K1.f_2.written)
        val value = t.r_2()
        val got = ArrayList<t.r_2>()
        // The value set on the g6.c_2 is handed to the m0.F_2 callback, which records it.
        MainThreadTask(g6.c_2().apply { u = value }, 29, m0.F_2 { got += it }).run()
        assertEquals(listOf(value), got)
    }
}
