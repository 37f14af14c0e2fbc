/*
 * Routes calls from several unrelated Android and Flutter-side interfaces to one wrapped object,
 * `target`, whose type and meaning are picked by the constructor and the `kind` code. Each method
 * casts `target` to the type it needs and then works on it. The methods cover five areas:
 * platform-view requests (create, resize, touch, focus, direction, dispose) go to a view registry;
 * flagged apps are packed into records and sent over a message channel; text-layout queries read a
 * `Layout`; menu, permission, event-stream and flow callbacks are passed on to their owners; and
 * the device is matched against a built-in list of profiles. A caller must pair each method with
 * an instance whose `target` has the matching type, or the first cast fails. The string data
 * behind the profiles is stored as byte arrays and restored in place by the two companion
 * decoders.
 */
package app.platform.bridge

import actionmenu.OverflowPresenter
import app.telemetry.SentryAdapter
import android.content.pm.PackageManager
import android.os.Build
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.LongSparseArray
import android.view.MenuItem
import android.view.MotionEvent
import android.view.PointerIcon
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import callbacks.ReplyCallback
import V5.g_2 as EventSink
import V5.h_2 as MainEventSink
import app.plugin.MessageCodec
import bridge.MethodResult
import channels.StreamHandler
import compat.CompatDelegate
import config.ModeFlags
import cursor.CursorView
import datastore.ForwardingCollector
import datastore.SingleProcessStore
import datastore.StoreApi
import datastore.StoreState
import datastore.UpdateMessage
import app.security2.BiometricUtils
import app.security2.BitOps as CryptoBitOps
import detection.DeviceProfile
import app.security2.IndexMath
import app.security2.OffsetMath
import app.bluetooth.DeviceWrapper
import app.core.SharedComponent as CursorTable
import embedding.HostView
import embedding.MotionEventId
import events.EventSource
import flowsafety.SafeValueCollector
import fragment.FragmentManager as FragmentHost
import m0.C_2 as FragmentMenuProvider
import fragment.PendingLaunch
import inject.ValueProvider
import io.sentry.android.replay.util.e_2
import io.sentry.protocol.j_2
import io.sentry.protocol.s_2
import io.sentry.protocol.SentryStackTrace as y_2
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Objects
import java.util.PriorityQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.PriorityBlockingQueue
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lazyinit.LazyValue
import listeners.EventStreamState
import model.FlaggedPackage as SuspiciousApp
import mapping.BridgeMapper
import mapping.ResultMapper
import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel
import messaging.MessageChannel
import permissions.PermissionListener
import pigeon.PackageInfoData
import pigeon.SuspiciousAppData
import pigeon.TalsecFlutterApi
import platformviews.DisplayController
import platformviews.PlatformViewRegistry
import platformviews.ViewWrapper
import preferences.TransformWrapper
import inject.Provider as DependencyProvider
import providers.ProvidedValue
import app.inject.InstanceHolder as ValueHolder
import results.ActivityResultHandler
import rxchecks.Checks
import rxpools.SchedulerPool
import reactive.Scheduler
import rxsources.CallableSource
import sources.DeferredSource
import rxsources.JustSources
import rxsources.MergingSource
import reactive.Stream as Source
import rxsources.SubscribeOnSource
import reactive.Stream
import reactive.Flow as StreamDefaults
import reactive.StreamSource
import rxstreams.StreamTransformer
import app.ble.status.ScanPermissionCheck as ServiceHandle
import talsec.TalsecHandler
import textviews.TextViewHelper
import values.IntValue
import viewchannel.CreationRequest
import viewchannel.ResizeRequest
import viewchannel.TouchEvent

/**
 * Implements many interfaces so one object can be passed to whichever API needs a callback. Only
 * the methods whose cast fits the stored `target` can work on a given instance.
 */
class PlatformBridge : ValueProvider, LazyValue, StoreApi, StreamTransformer, Flow<Any?>, e_2, PresenterCallback,
    StreamHandler, ActivityResultHandler, MenuCallback, PermissionListener {

    /**
     * The wrapped object behind every method. Nothing checks its type when it is stored, so a
     * wrong pairing shows up only as a `ClassCastException` at the first method that casts it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Chooses the branch in the methods that serve more than one role: `onCloseMenu`,
     * `onOpenSubMenu`, `collect`, `get`, `onCancel` and `onListen`. Every other method ignores it.
     * The default is 0.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Stores both values exactly as given. The caller has to make sure `kind` agrees with the
     * runtime type of `target`.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The byte argument only selects this overload, and its value is never read. `kind` stays 0
     * and `target` becomes the profile list that `matchingProfiles` walks.
     */
    constructor(marker: Byte) {
        target = buildProfiles()
    }

    /**
     * Sets `kind` to 15 and keeps a private copy of the list, so later changes to the caller's
     * list do not show up here.
     */
    constructor(list: List<*>?) {
        kind = 15
        // A null list becomes an empty list with capacity 0, so `target` is never null for this
        // constructor.
        val source = list ?: ArrayList<Any?>(0)
        target = ArrayList<Any?>(source)
    }

    /**
     * Three `kind` codes build their own `target`. Any other code leaves `target` null, so every
     * method that casts it will fail until a value is assigned through the public field.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> target = PriorityBlockingQueue<Any>()
            17 -> target = io.sentry.transport.m()
            // Code 22 builds the same profile list as the byte constructor, but here `kind`
            // records 22.
            22 -> target = buildProfiles()
            else -> {}
        }
    }

    /**
     * Sets `kind` 18 and wraps the view in a `TextViewHelper`, which becomes the `target` for
     * later calls.
     */
    constructor(view: TextView) {
        kind = 18
        target = TextViewHelper(view)
    }

    // The known device profiles, each built from encoded strings.
    private fun buildProfiles(): List<DeviceProfile> = listOf(
        DeviceProfile(device = reveal(byteArrayOf(57, -66, 81, 88, -31, -89, -44), byteArrayOf(35, -18, -80, -126, -39, -111, -92)), description = reveal(byteArrayOf(74, -47, -48, 14, -98, -16, -82, -43, 37, -125), byteArrayOf(-95, -125, 48, -43, -113, -83, 72, 30, 74, -19))),
        DeviceProfile(
            product = reveal(byteArrayOf(-103, 55, -45, 122, -12, 93, -38, 96, -57, -13, -98, -57, -46, -63), byteArrayOf(-114, 101, 14, -69, -1, 3, 0, -79, -43, -96, 79, 29, -22, -9)), release = reveal(byteArrayOf(126, -7), byteArrayOf(79, -56)),
            description = reveal(byteArrayOf(-92, -65, 89, 76, -4, -92, 58, 110, -120, 31, 95, 18, -95, 24, 50, -95), byteArrayOf(65, -28, -113, -104, -17, -13, -20, -20, 97, 69, -72, -36, -92, 122, -45, 117))
        ),
        DeviceProfile(
            device = reveal(byteArrayOf(126, -6, 106, 10, 78, 110, 51, -80, 33, 5, 105), byteArrayOf(117, -87, -118, -51, 88, 57, -26, 113, 89, 61, 95)), release = reveal(byteArrayOf(32), byteArrayOf(25)),
            description = reveal(byteArrayOf(-92, -65, 89, 76, -4, -92, 58, 110, -120, 31, 95, 18, -95, 24, 50, -95), byteArrayOf(65, -28, -113, -104, -17, -13, -20, -20, 97, 69, -72, -36, -92, 122, -45, 117))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(-124, -67, -55, -83, 42, 88, 60, 90), byteArrayOf(115, -121, 86, 4, -9, 122, -101, -22)),
            description = reveal(byteArrayOf(-112, -15, -60, -37, 91, -92, 21, 30, -104, 35), byteArrayOf(98, -83, 46, 89, -81, -3, -58, -59, -3, 81))
        ),
        DeviceProfile(
            product = reveal(byteArrayOf(-46, -79, 44, -22, -75, 58, 26, 53, 30, -104, -31, -50, 6, -83, -103, 101, -90), byteArrayOf(-59, -29, -15, 43, -66, 100, -64, -28, 12, -53, 48, 20, -38, -114, 72, -3, -110)), release = reveal(byteArrayOf(90, 99), byteArrayOf(107, 81)),
            description = reveal(byteArrayOf(-92, -65, 89, 76, -4, -92, 58, 110, -120, 31, 95, 18, -95, 24, 50, -95), byteArrayOf(65, -28, -113, -104, -17, -13, -20, -20, 97, 69, -72, -36, -92, 122, -45, 117))
        ),
        DeviceProfile(
            product = reveal(byteArrayOf(35, -103, -73, 13, 127, -96, -32, 91, 54, -60, 9, 111, 88, 50, 61, 63, -20, 65, 50), byteArrayOf(52, -53, 106, -52, 116, -2, 58, -118, 36, -105, -95, -7, 91, 84, -105, -89, -77, 119, 6)), release = reveal(byteArrayOf(14, -24), byteArrayOf(63, -37)),
            description = reveal(byteArrayOf(-92, -65, 89, 76, -4, -92, 58, 110, -120, 31, 95, 18, -95, 24, 50, -95), byteArrayOf(65, -28, -113, -104, -17, -13, -20, -20, 97, 69, -72, -36, -92, 122, -45, 117))
        ),
        DeviceProfile(
            model = reveal(byteArrayOf(22, -98, -124, -29, -11, 47, 39, -97, -96, -3, -128, 39, 79, -59, -79, 116, 92, -62, -79, -15, -93, -88, 48, 59, 60), byteArrayOf(-13, -59, 82, 55, -26, 120, -15, 29, 87, -52, 61, -91, 73, -90, 106, -70, 68, -52, 105, 32, -75, -90, -38, -95, 10)), release = reveal(byteArrayOf(41, -28, -81, -16, -57), byteArrayOf(-14, -1, 12, 96, -10)),
            description = reveal(byteArrayOf(-92, -65, 89, 76, -4, -92, 58, 110, -120, 31, 95, 18, -95, 24, 50, -95), byteArrayOf(65, -28, -113, -104, -17, -13, -20, -20, 97, 69, -72, -36, -92, 122, -45, 117))
        ),
        DeviceProfile(
            model = reveal(byteArrayOf(-36, 62, -114, -8, 35, -48, -60, -63, -111, 85, 24, 91, 102, 105, 8, -72, 101, -48, 91, 83, 37, 80, -97, -51, -2, -87, 61, -127), byteArrayOf(57, 101, 88, 44, 48, -121, 18, 67, 102, 100, -91, -39, 96, 10, -45, 118, 125, -34, -125, -126, 51, 94, 117, 87, 36, -27, -107, 23)), release = reveal(byteArrayOf(123, 116), byteArrayOf(74, 68)),
            description = reveal(byteArrayOf(-92, -65, 89, 76, -4, -92, 58, 110, -120, 31, 95, 18, -95, 24, 50, -95), byteArrayOf(65, -28, -113, -104, -17, -13, -20, -20, 97, 69, -72, -36, -92, 122, -45, 117))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(-122, 9, 65, -21, -90, -30, 84, 78), byteArrayOf(113, 51, -34, 66, 123, -63, -13, -2)),
            description = reveal(byteArrayOf(-112, -15, -60, -37, 91, -92, 21, 30, -104, 35), byteArrayOf(98, -83, 46, 89, -81, -3, -58, -59, -3, 81))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(92, 30, -114, -11, -112, 104, -11, 3), byteArrayOf(-85, 36, 17, 69, 77, 74, 87, -77)),
            description = reveal(byteArrayOf(-112, -15, -60, -37, 91, -92, 21, 30, -104, 35), byteArrayOf(98, -83, 46, 89, -81, -3, -58, -59, -3, 81))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(25, 73, 86, -8, -95, -44, -103, -51), byteArrayOf(-18, 115, -55, 81, 124, -16, 48, 125)),
            description = reveal(byteArrayOf(-112, -15, -60, -37, 91, -92, 21, 30, -104, 35), byteArrayOf(98, -83, 46, 89, -81, -3, -58, -59, -3, 81))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(-46, 111, -9, -12, 42, -4, -97, 122, 66, 32), byteArrayOf(55, 47, 48, 65, 41, -76, 61, -23, 19, 100)),
            description = reveal(byteArrayOf(46, -113, 30, -58, -80, -2, -103, -92), byteArrayOf(-34, -66, -36, 8, -75, -103, 78, 112))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(105, 6, 29, 96, -123, 38), byteArrayOf(117, 32, -75, -95, -77, 18)), model = reveal(byteArrayOf(11, -67, -110, 99, -102, -36, -117, 79), byteArrayOf(-4, -121, 13, -54, 71, -7, 33, -1)),
            description = reveal(byteArrayOf(46, -113, 30, -58, -80, -2, -103, -92), byteArrayOf(-34, -66, -36, 8, -75, -103, 78, 112))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(-62, -72, 100, -115, 27, 70, -27, 36), byteArrayOf(53, -126, -5, 61, -58, 101, 71, -108)),
            description = reveal(byteArrayOf(46, -113, 30, -58, -80, -2, -103, -92), byteArrayOf(-34, -66, -36, 8, -75, -103, 78, 112))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(65, 95, -53, -95, -116, 16, 29, 39), byteArrayOf(-74, 101, 84, 8, 81, 48, -65, -118)),
            description = reveal(byteArrayOf(-98, 48, 30, -83), byteArrayOf(111, 2, -63, 122))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(112, -17, 44, -101, 115, 47, -106, -106), byteArrayOf(-121, -43, -77, 50, -82, 15, 49, 59)),
            description = reveal(byteArrayOf(-98, 48, 30, -83), byteArrayOf(111, 2, -63, 122))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(105, 6, 29, 96, -123, 38), byteArrayOf(117, 32, -75, -95, -77, 18)), model = reveal(byteArrayOf(-11, 62, 58, 17, -14, 89, 61, -39), byteArrayOf(2, 4, -91, -78, 47, 68, -105, 105)),
            description = reveal(byteArrayOf(-98, 48, 30, -83), byteArrayOf(111, 2, -63, 122))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(-114, 127, 124, 117), byteArrayOf(127, 29, -61, -94)),
            description = reveal(byteArrayOf(-78, -25, -58, 31, 100, 36, 71, 22, 46, -126, 59), byteArrayOf(67, -123, 121, -56, -96, 25, -103, -43, 87, -25, 73))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(105, 6, 29, 96, -123, 38), byteArrayOf(117, 32, -75, -95, -77, 18)), model = reveal(byteArrayOf(-86, 56, -17, -114, 44, -47, 32, 123), byteArrayOf(93, 2, 112, 59, -15, -52, -118, -53)),
            description = reveal(byteArrayOf(-78, -25, -58, 31, 100, 36, 71, 22, 46, -126, 59), byteArrayOf(67, -123, 121, -56, -96, 25, -103, -43, 87, -25, 73))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(-82, -11, 25, -115, 41, 23, 64, 103), byteArrayOf(89, -49, -122, 36, -12, 51, -27, -41)),
            description = reveal(byteArrayOf(20, 5, -112, -114, -72, 53, 39, 18, -87, -101), byteArrayOf(-14, 92, 119, 73, 79, 84, -12, -41, -62, -24))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(105, 6, 29, 96, -123, 38), byteArrayOf(117, 32, -75, -95, -77, 18)), model = reveal(byteArrayOf(-49, 34, 106, 9, 85, -118, 1, -31), byteArrayOf(56, 24, -11, -71, -120, -82, -87, 81)),
            description = reveal(byteArrayOf(20, 5, -112, -114, -72, 53, 39, 18, -87, -101), byteArrayOf(-14, 92, 119, 73, 79, 84, -12, -41, -62, -24))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(3, -9, -31, -65, 84, 69, -52), byteArrayOf(-9, -95, 11, 120, 56, 101, -8)),
            description = reveal(byteArrayOf(20, 5, -112, -114, -72, 53, 39, 18, -87, -101), byteArrayOf(-14, 92, 119, 73, 79, 84, -12, -41, -62, -24))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(105, 6, 29, 96, -123, 38), byteArrayOf(117, 32, -75, -95, -77, 18)), model = reveal(byteArrayOf(-100, 66, 103, -93, 26, -59, -39, 107), byteArrayOf(100, 108, -94, 44, -1, -2, 123, -7)),
            description = reveal(byteArrayOf(-89, -25, 76, -34, -42, 103, -123, 109), byteArrayOf(76, -87, -109, 25, 38, 59, 100, -65))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(107, -18, -112), byteArrayOf(19, -42, -90)), model = reveal(byteArrayOf(15, 47, 59, 78, -80, 81), byteArrayOf(-11, 49, -112, -37, -120, 5)),
            description = reveal(byteArrayOf(-89, -25, 76, -34, -42, 103, -123, 109), byteArrayOf(76, -87, -109, 25, 38, 59, 100, -65))
        ),
        DeviceProfile(
            abi = reveal(byteArrayOf(105, 6, 29, 96, -123, 38), byteArrayOf(117, 32, -75, -95, -77, 18)), model = reveal(byteArrayOf(29, 55, 9, 69), byteArrayOf(-20, 1, -101, -34)),
            description = reveal(byteArrayOf(-89, -25, 76, -34, -42, 103, -123, 109), byteArrayOf(76, -87, -109, 25, 38, 59, 100, -65))
        ),
        DeviceProfile(
            hardware = reveal(byteArrayOf(23, -84, 84, -30, 54, 114, 64, -96), byteArrayOf(28, -15, -118, 36, 60, 37, -91, 106)), cpuInfo = reveal(byteArrayOf(40, 6, 5, 39, -20, -67, 63, 110), byteArrayOf(-61, 90, -37, -31, -26, -22, -38, -92)),
            description = reveal(byteArrayOf(-92, -65, 89, 76, -4, -92, 58, 110, -120, 31, 95, 18, -95, 24, 50, -95), byteArrayOf(65, -28, -113, -104, -17, -13, -20, -20, 97, 69, -72, -36, -92, 122, -45, 117))
        ),
        DeviceProfile(
            hardware = reveal(byteArrayOf(111, -57, 24, 112, -49, -38), byteArrayOf(121, -120, -8, -75, -89, -81)), cpuInfo = reveal(byteArrayOf(-96, 96, -70, -117, 44, 29, 23, -87, 107, -10, -108, -120, -67, 114, -31, 71), byteArrayOf(85, 82, 5, 60, -24, 94, -52, 125, 115, -107, 71, 70, 121, 66, 35, -16)),
            description = reveal(byteArrayOf(-92, -65, 89, 76, -4, -92, 58, 110, -120, 31, 95, 18, -95, 24, 50, -95), byteArrayOf(65, -28, -113, -104, -17, -13, -20, -20, 97, 69, -72, -36, -92, 122, -45, 117))
        ),
        DeviceProfile(
            hardware = reveal(byteArrayOf(-115, -74, 76, -112, 68, -111), byteArrayOf(-105, -26, -83, 74, 124, -89)), cpuInfo = reveal(byteArrayOf(74, -47, -48, 14, -98, -16, -82, -43, 37, -125), byteArrayOf(-95, -125, 48, -43, -113, -83, 72, 30, 74, -19)),
            description = reveal(byteArrayOf(74, -47, -48, 14, -98, -16, -82, -43, 37, -125), byteArrayOf(-95, -125, 48, -43, -113, -83, 72, 30, 74, -19))
        ),
        DeviceProfile(
            hardware = reveal(byteArrayOf(81, 94, 127, -67, -17, -1, 11, 30), byteArrayOf(73, 60, -73, 18, -20, -103, -95, -122)), cpuInfo = reveal(byteArrayOf(-83, -54, -58, 17, 11, 99, -84, -118, -117, -119), byteArrayOf(85, -100, 21, -63, 19, 52, 127, 90, -35, -60)),
            description = reveal(byteArrayOf(-83, -54, -58, 17, 11, 99, -84, -118, -117, -119), byteArrayOf(85, -100, 21, -63, 19, 52, 127, 90, -35, -60))
        ),
        DeviceProfile(
            board = reveal(byteArrayOf(23, -84, 84, -30, 54, 114, 64, -96), byteArrayOf(28, -15, -118, 36, 60, 37, -91, 106)), cpuInfo = reveal(byteArrayOf(40, 6, 5, 39, -20, -67, 63, 110), byteArrayOf(-61, 90, -37, -31, -26, -22, -38, -92)),
            description = reveal(byteArrayOf(-92, -65, 89, 76, -4, -92, 58, 110, -120, 31, 95, 18, -95, 24, 50, -95), byteArrayOf(65, -28, -113, -104, -17, -13, -20, -20, 97, 69, -72, -36, -92, 122, -45, 117))
        ),
        DeviceProfile(
            board = reveal(byteArrayOf(-85, 102, -73, 84, 86, -73, -77), byteArrayOf(-78, 58, 106, -124, 57, -64, -35)), cpuInfo = reveal(byteArrayOf(-96, 96, -70, -117, 44, 29, 23, -87, 107, -10, -108, -120, -67, 114, -31, 71), byteArrayOf(85, 82, 5, 60, -24, 94, -52, 125, 115, -107, 71, 70, 121, 66, 35, -16)),
            description = reveal(byteArrayOf(99, 122, 40, 83, -124, -92, -33, -105, -17, -102, -123), byteArrayOf(-122, 33, -2, -121, -105, -13, 9, 24, -105, -94, -77))
        )
    )

    /**
     * Offsets do not apply to views shown through a virtual display, so those return at once and
     * only other ids reach the wrapper lookup.
     */
    fun setOffset(viewId: Int, top: Double, left: Double) {
        val registry = target as PlatformViewRegistry
        if (registry.usesVirtualDisplay(viewId)) {
            return
        }
        val wrapper = registry.viewWrappers.get(viewId) as ViewWrapper?
        Log.e("PlatformViewsController", "Setting offset for unknown platform view with id: $viewId")
    }

    /**
     * Turns each flagged package into a record holding package name, label, version code and
     * installer, and sends the whole batch to the Dart side in one message. With no context
     * nothing happens. With no API object the records are built but never sent.
     */
    fun reportMalware(packageInfo: ArrayList<*>) {
        val handler = target as TalsecHandler
        val context = handler.context
        if (context != null) {
            // Sized to the input count, because exactly one record is added for each input
            // element.
            val list = ArrayList<SuspiciousAppData>(packageInfo.size)
            val iterator = packageInfo.iterator()
            while (true) {
                val hasNext = iterator.hasNext()
                // `installer` is reset to null on every pass, so a failed lookup for one app never
                // reports the installer found for the app before it.
                var installer: String? = null
                if (!hasNext) {
                    break
                }
                // Each element must be a `SuspiciousApp`. Any other type throws
                // `ClassCastException` and stops the whole report.
                val app = iterator.next() as SuspiciousApp
                val info = app.packageInfo
                val packageName = info.packageName
                val applicationInfo = info.applicationInfo
                // The label is the user-visible application name when `ApplicationInfo` is
                // present, and null otherwise.
                val label: String?
                if (applicationInfo != null) {
                    label = context.packageManager.getApplicationLabel(applicationInfo).toString()
                } else {
                    label = null
                }
                // The long version code is sent as decimal text; for example, a code of 1042
                // becomes "1042".
                val version = info.longVersionCode.toString()
                // The installer lookup throws for a package the package manager does not know. The
                // failure is caught and dropped, so that record is still sent, with a null
                // installer.
                try {
                    // API 30 and later reads the installing package from `getInstallSourceInfo`;
                    // older releases use the older `getInstallerPackageName` call.
                    installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        context.packageManager.getInstallSourceInfo(packageName).installingPackageName
                    else
                        context.packageManager.getInstallerPackageName(packageName)
                } catch (e: Throwable) {
                    Result.failure<String?>(e)
                }
                // The second field of every record is null.
                val appData = PackageInfoData(packageName, null, label, version, installer)
                list.add(SuspiciousAppData(appData, app.reason))
            }
            val api = handler.flutterApi
            if (api != null) {
                // The reply callback is paired below with the channel name, so a failed send can
                // be reported against that channel.
                val callback = ReplyCallback(1)
                // A non-empty suffix is joined with a dot; for example, suffix "b" gives the base
                // name followed by ".b". An empty suffix leaves the base name unchanged.
                val suffix = api.suffix
                val channelName = "dev.flutter.pigeon.freerasp.TalsecPigeonApi.onMalwareDetected" +
                        if (suffix.length > 0) ".".plus(suffix) else ""
                // The codec is taken from a shared lazy value, so every send uses the same codec
                // instance.
                val codec = TalsecFlutterApi.codec.value as MessageCodec
                val messenger = api.messenger
                // The payload is a one-element list whose single element is the full record list,
                // not one message per app.
                MessageChannel(messenger, channelName, codec, null).send(
                    listOf(list),
                    io.sentry.android.core.e_2(callback, channelName)
                )
            }
            return
        }
    }

    /**
     * For views on a virtual display, this finds the recorded original event with the same id and
     * rebuilds pointer data from the message. The message's sizes and positions are in logical
     * pixels and are scaled here by the screen density.
     */
    fun dispatchTouch(touch: TouchEvent) {
        val registry = target as PlatformViewRegistry
        // Density is physical pixels per logical pixel; for example, 2.0 on a screen that doubles
        // every logical unit.
        val density = registry.context.resources.displayMetrics.density
        val viewId = touch.viewId
        if (registry.usesVirtualDisplay(viewId)) {
            val controller = registry.virtualDisplays.get(viewId) as DisplayController?
            val eventId = MotionEventId(touch.motionEventId)
            var pending: PriorityQueue<Long>
            var events: LongSparseArray<MotionEvent>
            var id: Long
            // Drops every pending id smaller than the requested one, together with its stored
            // event, and stops when the queue is empty or its head is at least the id. Example:
            // pending [3, 5, 8] with id 5 removes 3 and stops at 5.
            while (true) {
                val tracker = registry.motionEventTracker
                pending = tracker.r as PriorityQueue<Long>
                val empty = pending.isEmpty()
                events = tracker.q as LongSparseArray<MotionEvent>
                id = eventId.id
                if (empty || pending.peek() >= id) {
                    break
                }
                events.remove(pending.poll())
            }
            // Removes the requested id itself when it is at the head; in the example above,
            // pending then becomes [8].
            if (!pending.isEmpty() && pending.peek() == id) {
                pending.poll()
            }
            // The stored event is read and then removed, so each recorded event is used at most
            // once. It is null when that id was never recorded.
            val event = events.get(id)
            events.remove(id)
            val rawCoords = touch.rawPointerCoords as List<*>
            val coordsList = ArrayList<MotionEvent.PointerCoords>()
            // Each pointer entry is a list of nine doubles in a fixed order: orientation,
            // pressure, size, toolMajor, toolMinor, touchMajor, touchMinor, x, y.
            for (entry in rawCoords) {
                val values = entry as List<*>
                val coords = MotionEvent.PointerCoords()
                coords.orientation = (values[0] as Double).toFloat()
                coords.pressure = (values[1] as Double).toFloat()
                coords.size = (values[2] as Double).toFloat()
                // Only the six size and position values are multiplied by density; orientation,
                // pressure and size are not. Example: x 10.5 at density 2.0 becomes 21.0.
                val scale = density.toDouble()
                coords.toolMajor = ((values[3] as Double) * scale).toFloat()
                coords.toolMinor = ((values[4] as Double) * scale).toFloat()
                coords.touchMajor = ((values[5] as Double) * scale).toFloat()
                coords.touchMinor = ((values[6] as Double) * scale).toFloat()
                coords.x = ((values[7] as Double) * scale).toFloat()
                coords.y = ((values[8] as Double) * scale).toFloat()
                coordsList.add(coords)
            }
            val pointerCount = touch.pointerCount
            // The array has `pointerCount` slots. If fewer coordinates arrived, the remaining
            // slots stay null; if more arrived, `toArray` returns a larger array.
            val coordsArray = coordsList.toArray(arrayOfNulls<MotionEvent.PointerCoords>(pointerCount))
            val rawProperties = touch.rawPointerProperties as List<*>
            val propertiesList = ArrayList<MotionEvent.PointerProperties>()
            for (entry in rawProperties) {
                val values = entry as List<*>
                val properties = MotionEvent.PointerProperties()
                // Each properties entry is a two-element list holding the pointer id and the tool
                // type, both as boxed ints.
                properties.id = values[0] as Int
                properties.toolType = values[1] as Int
                propertiesList.add(properties)
            }
            val propertiesArray = propertiesList.toArray(arrayOfNulls<MotionEvent.PointerProperties>(pointerCount))
            // Down time and event time arrive as numbers and are truncated to long milliseconds
            // for `MotionEvent.obtain`.
            val downTime = touch.downTime.toLong()
            val eventTime = touch.eventTime.toLong()
            val source = touch.source
            val flags = touch.flags
            // Builds a new event from every field of the message, using the scaled coordinates and
            // the rebuilt pointer properties.
            MotionEvent.obtain(
                downTime, eventTime, touch.action, touch.pointerCount, propertiesArray, coordsArray,
                touch.metaState, touch.buttonState, touch.xPrecision, touch.yPrecision, touch.deviceId,
                touch.edgeFlags, source, flags
            )
            controller!!
            return
        }
        if (registry.platformViews.get(viewId) != null) {
            throw ClassCastException()
        }
        Log.e("PlatformViewsController", "Sending touch to an unknown view with id: $viewId")
    }

    /**
     * Views on a virtual display take the first branch. A view found in neither map is logged as
     * unknown and the method returns.
     */
    fun resize(request: ResizeRequest) {
        val registry = target as PlatformViewRegistry
        registry.toPhysicalPixels(request.width)
        registry.toPhysicalPixels(request.height)
        val viewId = request.viewId
        if (registry.usesVirtualDisplay(viewId)) {
            val density = registry.context.resources.displayMetrics.density
            val controller = registry.virtualDisplays.get(viewId) as DisplayController?
            val textInput = registry.textInputPlugin
            if (textInput != null) {
                if (textInput.e.a == 3) {
                    textInput.o = true
                }
                controller!!
            }
            controller!!
            throw NullPointerException()
        }
        if (registry.platformViews.get(viewId) != null) {
            throw ClassCastException()
        }
        val wrapper = registry.viewWrappers.get(viewId) as ViewWrapper?
        Log.e("PlatformViewsController", "Resizing unknown platform view with id: $viewId")
    }

    /**
     * Direction must be 0 or 1. Any other value, for example 2, throws `IllegalStateException`
     * with both the value and the view id in the message, before the registry is touched.
     */
    fun setDirection(viewId: Int, direction: Int) {
        if (direction != 0 && direction != 1) {
            throw IllegalStateException("Trying to set unknown direction value: $direction(view id: $viewId)")
        }
        val registry = target as PlatformViewRegistry
        // For a virtual-display view, the controller cast runs and the method logs and returns;
        // the direction is not stored for that view.
        if (registry.usesVirtualDisplay(viewId)) {
            registry.virtualDisplays.get(viewId) as DisplayController
            Log.e("PlatformViewsController", "Setting direction to a null view with id: $viewId")
            return
        }
        if (registry.platformViews.get(viewId) != null) {
            throw ClassCastException()
        }
        Log.e("PlatformViewsController", "Setting direction to an unknown view with id: $viewId")
    }

    /**
     * Sends an update request to the store's actor and suspends until the actor completes `ack`.
     * The return value is whatever `ack` is completed with, and an exceptional completion is
     * rethrown by `await`.
     */
    suspend fun updateData(function: Function2<Any?, Any?, Any?>): Any? {
        val transform = TransformWrapper(function, null)
        val store = target as SingleProcessStore
        val ack = CompletableDeferred<Any?>()
        // The current state is captured before the message is offered, so the message carries the
        // state as seen at send time.
        val state = store.downstream.current() as StoreState
        val context = coroutineContext
        // The caller's coroutine context goes with the message, so the actor can run the transform
        // in that context.
        val message = UpdateMessage(transform, ack, state, context)
        store.actor.offer(message)
        return ack.await()
    }

    /**
     * Kind 19 passes the close to the compat delegate. Every other kind treats `target` as an
     * overflow presenter.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (kind) {
            19 -> {
                (target as CompatDelegate).checkCloseActionMenu(menu)
                return
            }
            else -> {
                // Closing a submenu closes the whole menu tree from its root, passing false to
                // `close`.
                if (menu is SubMenuModel) {
                    menu.parentMenu.rootMenu().close(false)
                }
                // The presenter's callback is optional; without one the close is not passed any
                // further.
                val callback = (target as OverflowPresenter).callback
                callback?.onCloseMenu(menu, allMenusAreClosing)
                return
            }
        }
    }

    /**
     * Offset of the first character on the given line.
     */
    override fun b(line: Int): Int {
        return (target as Layout).getLineStart(line)
    }

    /**
     * Number of lines in the wrapped layout.
     */
    override fun c(): Int {
        return (target as Layout).lineCount
    }

    /**
     * Finds the single text color that covers the most characters, taken from foreground color
     * spans. Returns null when the text carries no spans or is not `Spanned`.
     */
    override fun d(): Int? {
        val layout = target as Layout
        val spanned = layout.text is Spanned
        if (!spanned) {
            return null
        }
        val text = layout.text as Spanned
        val spans = text.getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
        // Starting at `Int.MIN_VALUE` means even a zero-length span can be chosen when it is the
        // only one.
        var longest = Int.MIN_VALUE
        var color: Int? = null
        for (span in spans) {
            val spanStart = (layout.text as Spanned).getSpanStart(span)
            val spanEnd = (layout.text as Spanned).getSpanEnd(span)
            // Spans no longer attached to the text report -1 for start or end and are skipped.
            if (spanStart != -1 && spanEnd != -1) {
                val spanLength = spanEnd - spanStart
                // The comparison is strict, so when two spans have the same length the first one
                // returned by `getSpans` wins.
                if (spanLength > longest) {
                    color = span.foregroundColor
                    longest = spanLength
                }
            }
        }
        // Forces full alpha; for example, color 0x00336699 becomes 0xff336699, so a transparent
        // span still yields a visible color.
        return if (color != null) color or 0xff000000.toInt() else null
    }

    /**
     * Offset just past the last visible character of the line, leaving out trailing whitespace.
     */
    override fun e(line: Int): Int {
        return (target as Layout).getLineVisibleEnd(line)
    }

    /**
     * Kind 12 collects an existing flow through a `ForwardingCollector`. Every other kind treats
     * `target` as a suspend block that emits into a collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            12 -> {
                val forwarding = ForwardingCollector(collector, 1)
                (target as Flow<Any?>).collect(forwarding)
            }
            else -> {
                // The `SafeValueCollector` is bound to the caller's coroutine context, so
                // emissions are checked against the context of the `collect` call.
                val safeCollector = SafeValueCollector(collector, coroutineContext)
                try {
                    (target as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs on normal return, on exceptions and on cancellation alike, so the
                    // intercepted state is always released.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }

    /**
     * The result map goes from permission name to granted flag. Keys and values are read from the
     * same map, so both arrays follow the map's iteration order and stay aligned index by index.
     */
    override fun onActivityResult(result: Any?) {
        val map = result as Map<*, *>
        val permissions = (map.keys as Collection<String>).toTypedArray()
        val values = ArrayList<Any?>(map.values)
        val grantResults = IntArray(values.size)
        var index = 0
        while (index < values.size) {
            // Example: {camera: true, mic: false} gives [`PERMISSION_GRANTED`,
            // `PERMISSION_DENIED`], which are 0 and -1.
            grantResults[index] = if (values[index] as Boolean) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            index++
        }
        val host = target as FragmentHost
        // The oldest pending launch is taken from the front of the queue, so results are matched
        // to requests in the order the requests were made.
        val launch = host.pendingLaunches.pollFirst() as PendingLaunch?
        if (launch == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
        } else {
            val who = launch.who
            val fragment = host.fragmentStore.findFragmentByWho(who)
            // A fragment that has left the store since the request was made cannot take the
            // result, so the result is logged and dropped.
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            } else {
                // The fragment gets the request code it stored together with the aligned name and
                // grant arrays.
                fragment.onPermissionsResult(launch.requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Kind 2 yields a permission-check stream, kind 3 wraps a held value, and every other kind
     * returns `IntValue(21)`.
     */
    override fun get(): Any? {
        when (kind) {
            2 -> {
                val sdkVersion = Build.VERSION.SDK_INT
                val service = (target as SentryAdapter).get() as ServiceHandle
                val result: Source
                // Before API 23 (M) the stream just emits true, with no check.
                if (sdkVersion < Build.VERSION_CODES.M) {
                    result = JustSources.instance.just(true)
                } else {
                    // From API 23 on, the check is wrapped in a deferred source, so it runs on
                    // each subscription rather than now.
                    val callable = DeviceWrapper(service)
                    val callableSource = CallableSource(callable, 1)
                    val deferred = DeferredSource(callableSource, 0)
                    val scheduler: Scheduler = SchedulerPool.background
                    // A null background scheduler throws `NullPointerException` with the message
                    // "scheduler is null".
                    Checks.requireNonNull(scheduler, "scheduler is null")
                    // Subscription and delivery both use the background scheduler, so subscribers
                    // receive the result off the calling thread.
                    result = SubscribeOnSource(deferred, scheduler, 0).observeOn(scheduler)
                }
                return result
            }
            // The held value is read now, when `get` runs, not later.
            3 -> return ProvidedValue((target as ValueHolder).value)
            else -> {
                (target as DependencyProvider).get()
                return IntValue(21)
            }
        }
    }

    override fun h(line: Int): Int {
        return (target as Layout).getLineTop(line)
    }

    /**
     * The `line` argument is ignored; the position comes only from the character offset.
     */
    override fun i(line: Int, offset: Int): Float {
        return (target as Layout).getPrimaryHorizontal(offset)
    }

    /**
     * Number of characters hidden by ellipsis on the given line; 0 when the line is not
     * ellipsized.
     */
    override fun j(line: Int): Int {
        return (target as Layout).getEllipsisCount(line)
    }

    /**
     * The boolean outcome is returned to the Dart caller as a success value.
     */
    override fun onPermissionResult(granted: Boolean) {
        (target as MethodResult).success(granted)
    }

    /**
     * Only when no overflow menu is showing, or no presenter exists, does every registered menu
     * provider prepare its options menu again.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = target as Toolbar
        val presenter = toolbar.p.I
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (entry in toolbar.V.r as CopyOnWriteArrayList<FragmentMenuProvider>) {
                entry.a.prepareOptionsMenu()
            }
        }
    }

    override fun m(line: Int): Int {
        return (target as Layout).getLineBottom(line)
    }

    /**
     * Rejects a request made while another permission request is still running, using a fixed
     * error code and message and no details.
     */
    override fun onRequestInProgress() {
        (target as MethodResult).error(
            "permissionRequestInProgress",
            "Another permission request is already in progress",
            null
        )
    }

    /**
     * Kind 19 notifies the window callback and always reports the submenu as handled.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        when (kind) {
            19 -> {
                val callback = (target as CompatDelegate).window.callback
                callback?.onMenuOpened(108, menu)
                return true
            }
            else -> {
                // For the presenter path, opening the root menu itself is never handled here and
                // returns false.
                val presenter = target as OverflowPresenter
                val rootMenu = presenter.menu
                var handled = false
                if (menu !== rootMenu) {
                    // A submenu without a menu item throws `NullPointerException` here, before any
                    // callback runs.
                    Objects.requireNonNull((menu as SubMenuModel).menuItem)
                    val callback = presenter.callback
                    if (callback != null) {
                        // The callback decides; with no callback the result stays false.
                        handled = callback.onOpenSubMenu(menu)
                    }
                }
                return handled
            }
        }
    }

    /**
     * Clearing the sink stops further events. Kind 21 also calls `update` so the state can react
     * to losing its listener.
     */
    override fun onCancel(arguments: Any?) {
        when (kind) {
            21 -> {
                val state = target as EventStreamState
                state.sink = null
                state.update()
                return
            }
            else -> {
                (target as EventSource).sink = null
                return
            }
        }
    }

    /**
     * A null `events` is allowed and is stored as a null sink. Kind 21 again calls `update` after
     * the change.
     */
    override fun onListen(arguments: Any?, events: EventSink?) {
        when (kind) {
            21 -> {
                val state = target as EventStreamState
                state.sink = events as MainEventSink?
                state.update()
                return
            }
            else -> {
                (target as EventSource).sink = events as MainEventSink?
                return
            }
        }
    }

    // Returns the profiles whose every given property matches this device.
    fun matchingProfiles(): ArrayList<Any?> {
        // Collects every profile that matches exactly as many of its own properties as it
        // requires.
        val list = ArrayList<Any?>()
        // `target` must be a list of `DeviceProfile`; this is how the list constructors and kind
        // 22 set it.
        val iterator = (target as List<*>).iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val profile = item as DeviceProfile
            val product = profile.product
            // Only the count checked at the end of the loop sets `matched`; the individual checks
            // only raise `profile.matches`.
            var matched = 0
            // Product matching is a case-sensitive substring test against `Build.PRODUCT`; a null
            // build value counts as no match.
            if (product != null) {
                var found: Boolean
                try {
                    val value = Build.PRODUCT
                    found = if (value != null) value.contains(product, false) else false
                } catch (error: NoSuchFieldError) {
                    val bs = byteArrayOf()
                    DeviceProfile.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    String(bs, charset).intern()
                    val bs1 = byteArrayOf()
                    DeviceProfile.decode(bs1, byteArrayOf())
                    String(bs1, charset).intern()
                    found = false
                }
                if (found) {
                    // The count lives on the profile object and is not reset in this method, so it
                    // includes increments from any earlier call made on the same list.
                    profile.matches++
                }
            }
            val hardware = profile.hardware
            if (hardware != null) {
                var found: Boolean
                try {
                    val value = Build.HARDWARE
                    // Hardware also uses a case-sensitive substring test; a missing field, caught
                    // as `NoSuchFieldError`, counts as no match.
                    found = if (value != null) value.contains(hardware, false) else false
                } catch (error: NoSuchFieldError) {
                    val bs = byteArrayOf()
                    DeviceProfile.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    String(bs, charset).intern()
                    val bs1 = byteArrayOf()
                    DeviceProfile.decode(bs1, byteArrayOf())
                    String(bs1, charset).intern()
                    found = false
                }
                if (found) {
                    profile.matches++
                }
            }
            val board = profile.board
            if (board != null) {
                var found: Boolean
                try {
                    val value = Build.BOARD
                    // Board is checked the same way as product and hardware.
                    found = if (value != null) value.contains(board, false) else false
                } catch (error: NoSuchFieldError) {
                    val bs = byteArrayOf()
                    DeviceProfile.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    String(bs, charset).intern()
                    val bs1 = byteArrayOf()
                    DeviceProfile.decode(bs1, byteArrayOf())
                    String(bs1, charset).intern()
                    found = false
                }
                if (found) {
                    profile.matches++
                }
            }
            val abi = profile.abi
            if (abi != null) {
                var found: Boolean
                try {
                    val abis = Build.SUPPORTED_ABIS
                    // ABI matching is exact membership in `SUPPORTED_ABIS`, not a substring test.
                    found = if (abis != null) abi in abis else false
                } catch (error: NoSuchFieldError) {
                    val bs = byteArrayOf()
                    DeviceProfile.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    String(bs, charset).intern()
                    val bs1 = byteArrayOf()
                    DeviceProfile.decode(bs1, byteArrayOf())
                    String(bs1, charset).intern()
                    found = false
                }
                if (found) {
                    profile.matches++
                }
            }
            val device = profile.device
            if (device != null) {
                var found: Boolean
                try {
                    // Device, model and release are compared for exact string equality, unlike the
                    // substring tests above.
                    found = device == Build.DEVICE
                } catch (error: NoSuchFieldError) {
                    val bs = byteArrayOf()
                    DeviceProfile.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    String(bs, charset).intern()
                    val bs1 = byteArrayOf()
                    DeviceProfile.decode(bs1, byteArrayOf())
                    String(bs1, charset).intern()
                    found = false
                }
                if (found) {
                    profile.matches++
                }
            }
            val model = profile.model
            if (model != null) {
                var found: Boolean
                try {
                    found = model == Build.MODEL
                } catch (error: NoSuchFieldError) {
                    val bs = byteArrayOf()
                    DeviceProfile.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    String(bs, charset).intern()
                    val bs1 = byteArrayOf()
                    DeviceProfile.decode(bs1, byteArrayOf())
                    String(bs1, charset).intern()
                    found = false
                }
                if (found) {
                    profile.matches++
                }
            }
            val release = profile.release
            if (release != null) {
                var found: Boolean
                try {
                    found = Build.VERSION.RELEASE == release
                } catch (error: NoSuchFieldError) {
                    val bs = byteArrayOf()
                    DeviceProfile.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    String(bs, charset).intern()
                    val bs1 = byteArrayOf()
                    DeviceProfile.decode(bs1, byteArrayOf())
                    String(bs1, charset).intern()
                    found = false
                }
                if (found) {
                    profile.matches++
                }
            }
            // The CPU check reads a text file of key-value lines into a map, then tests three keys
            // in turn for a value containing `cpuInfo`. The first key that matches adds one to the
            // count.
            val cpuInfo = profile.cpuInfo
            if (cpuInfo != null) {
                // A `LinkedHashMap` keeps the lines in file order. A key that appears again
                // overwrites its earlier value, so the last line with that key wins.
                val map = LinkedHashMap<String, String>()
                try {
                    val bs = byteArrayOf(60, -77, -126, 70, 53, -120, -7, -120, 66, 109, 126, -41, 32)
                    DeviceProfile.decode(bs, byteArrayOf(-49, -48, -122, -57, -70, 90, 8, -101, -109, 51, -98, 95, 79))
                    val charset = StandardCharsets.UTF_8
                    val path = String(bs, charset).intern()
                    // `useLines` closes the reader when the block ends, even if reading fails part
                    // way through.
                    File(path).bufferedReader().useLines { lines ->
                        for (line in lines) {
                            val separator = byteArrayOf(-80, 89)
                            DeviceProfile.decode(separator, byteArrayOf(-118, 121))
                            val separatorCharset = StandardCharsets.UTF_8
                            // `split` cuts at every separator but only the first two parts are
                            // kept, so a value that itself contains the separator is cut short at
                            // it.
                            val parts = line.split(String(separator, separatorCharset).intern())
                            // Lines without the separator are skipped.
                            if (parts.size > 1) {
                                // Both sides are trimmed, so spaces around the separator do not
                                // affect the lookups.
                                map[parts[0].trim()] = parts[1].trim()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable file simply leaves the map incomplete.
                }
                val bs = byteArrayOf(-115, 38, -48, 8, -46, -17, -62, 58)
                DeviceProfile.decode(bs, byteArrayOf(121, 117, 48, 15, 1, -68, 70, -8))
                val charset = StandardCharsets.UTF_8
                val first = map[String(bs, charset).intern()]
                val found: Int
                // A missing key or a value without `cpuInfo` moves on to the next key; the nested
                // tests stop at the first hit.
                if (first == null || !first.contains(cpuInfo, false)) {
                    val bs1 = byteArrayOf(-127, -87, 3, 30, -99, -126, 20, -97, 3, 97)
                    DeviceProfile.decode(bs1, byteArrayOf(72, -8, 17, -27, 45, 80, -24, 96, 110, 4))
                    val second = map[String(bs1, charset).intern()]
                    if (second == null || !second.contains(cpuInfo, false)) {
                        val bs2 = byteArrayOf(96, -22, 55, -50, -15, 47, -118, -28, -4)
                        DeviceProfile.decode(bs2, byteArrayOf(84, -86, -58, 83, -16, 110, -113, 41, -114))
                        val third = map[String(bs2, charset).intern()]
                        if (third == null || !third.contains(cpuInfo, false)) {
                            found = 0
                        } else {
                            found = 1
                        }
                    } else {
                        found = 1
                    }
                } else {
                    found = 1
                }
                if (found != 0) {
                    profile.matches++
                }
            }
            // The count must equal `requiredMatches` exactly; a profile with more hits than
            // required is not added.
            if (profile.matches == profile.requiredMatches) {
                matched = 1
            }
            if (matched != 0) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Verifies the default buffer size, merges the upstream through the mapper, then flat-maps
     * each result through this bridge with no limit on concurrency (`Int.MAX_VALUE`).
     */
    override fun apply(upstream: Stream): StreamSource {
        val mapper = ResultMapper(5)
        val bufferSize = StreamDefaults.bufferSize
        // A zero or negative buffer size throws here, before any source is built.
        Checks.verifyPositive(bufferSize, "bufferSize")
        return MergingSource(upstream, mapper, bufferSize, 0).flatMap(BridgeMapper(this, 5), Int.MAX_VALUE)
    }

    /**
     * Maps a cursor name to a system pointer icon and sets it on the view. The name table is built
     * once and shared through a static field on the adapter class.
     */
    fun activateSystemCursor(cursorKind: String) {
        val adapter = target as SentryAdapter
        val view = adapter.first as CursorView
        val table = SentryAdapter.sharedInstance
        val basic = PointerIcon.TYPE_ARROW
        // The table is filled only while the static field is null, so every later call reuses the
        // first table built.
        if (table == null) {
            val cursors = CursorTable(0)
            cursors.put("alias", PointerIcon.TYPE_ALIAS)
            val allScrollIcon = PointerIcon.TYPE_ALL_SCROLL
            cursors.put("allScroll", allScrollIcon)
            cursors.put("basic", basic)
            cursors.put("cell", PointerIcon.TYPE_CELL)
            cursors.put("click", PointerIcon.TYPE_HAND)
            cursors.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU)
            cursors.put("copy", PointerIcon.TYPE_COPY)
            val forbiddenIcon = PointerIcon.TYPE_NO_DROP
            cursors.put("forbidden", forbiddenIcon)
            cursors.put("grab", PointerIcon.TYPE_GRAB)
            cursors.put("grabbing", PointerIcon.TYPE_GRABBING)
            cursors.put("help", PointerIcon.TYPE_HELP)
            // Several names share one icon: "move" reuses all-scroll, "noDrop" reuses the no-drop
            // icon stored for "forbidden", and the resize names fold into four double-arrow icons.
            cursors.put("move", allScrollIcon)
            cursors.put("none", PointerIcon.TYPE_NULL)
            cursors.put("noDrop", forbiddenIcon)
            cursors.put("precise", PointerIcon.TYPE_CROSSHAIR)
            cursors.put("text", PointerIcon.TYPE_TEXT)
            val horizontalResize = PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW
            cursors.put("resizeColumn", horizontalResize)
            val verticalResize = PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW
            cursors.put("resizeDown", verticalResize)
            val upRightDiagonal = PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW
            cursors.put("resizeDownLeft", upRightDiagonal)
            val upLeftDiagonal = PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW
            cursors.put("resizeDownRight", upLeftDiagonal)
            cursors.put("resizeLeft", horizontalResize)
            cursors.put("resizeLeftRight", horizontalResize)
            cursors.put("resizeRight", horizontalResize)
            cursors.put("resizeRow", verticalResize)
            cursors.put("resizeUp", verticalResize)
            cursors.put("resizeUpDown", verticalResize)
            cursors.put("resizeUpLeft", upLeftDiagonal)
            cursors.put("resizeUpRight", upRightDiagonal)
            cursors.put("resizeUpLeftDownRight", upLeftDiagonal)
            cursors.put("resizeUpRightDownLeft", upRightDiagonal)
            cursors.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT)
            cursors.put("wait", PointerIcon.TYPE_WAIT)
            cursors.put("zoomIn", PointerIcon.TYPE_ZOOM_IN)
            cursors.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT)
            SentryAdapter.sharedInstance = cursors
        }
        // Unknown names fall back to the arrow; for example, "resizeLeft" gives the horizontal
        // double arrow and "foo" gives the arrow.
        val iconType = SentryAdapter.sharedInstance.getOrDefault(cursorKind, basic) as Int
        // The icon is loaded through the host view's context, and `adapter.first` must be both a
        // `CursorView` and a `HostView`.
        view.setPointerIcon(PointerIcon.getSystemIcon((adapter.first as HostView).context, iconType))
    }

    /**
     * Reads the enabled flag from `target`, which must be a `ModeFlags`, and in either case
     * returns an interned string built by `decodeSecondary`.
     */
    fun modeLabel(): String {
        val label: String
        if ((target as ModeFlags).enabled) {
            val bs = byteArrayOf()
            decodeSecondary(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            label = String(bs, charset)
        } else {
            val bs = byteArrayOf()
            decodeSecondary(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            label = String(bs, charset)
        }
        return label.intern()
    }

    /**
     * Like `setDirection`, a virtual-display view only logs and returns, and an id in neither map
     * is logged as unknown.
     */
    fun clearFocus(viewId: Int) {
        val registry = target as PlatformViewRegistry
        if (registry.usesVirtualDisplay(viewId)) {
            registry.virtualDisplays.get(viewId) as DisplayController
            Log.e("PlatformViewsController", "Clearing focus on a null view with id: $viewId")
            return
        }
        if (registry.platformViews.get(viewId) != null) {
            throw ClassCastException()
        }
        Log.e("PlatformViewsController", "Clearing focus on an unknown view with id: $viewId")
    }

    /**
     * `target` must be a `Toolbar`, or the cast throws. The method always returns false, so the
     * selection is never consumed here.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        target as Toolbar
        return false
    }

    /**
     * The checks run in a fixed order: request validation, then the duplicate id, then texture
     * registry, then Flutter view. Each failure throws `IllegalStateException` before any view is
     * created.
     */
    fun create(request: CreationRequest) {
        val registry = target as PlatformViewRegistry
        PlatformViewRegistry.validateRequest(registry, request)
        val wrappers = registry.viewWrappers
        val viewId = request.viewId
        // An id that already has a wrapper is rejected, so one id never maps to two views.
        if (wrappers.get(viewId) != null) {
            throw IllegalStateException("Trying to create an already created platform view, view id: $viewId")
        }
        if (registry.textureRegistry == null) {
            throw IllegalStateException(
                "Texture registry is null. This means that platform views controller was detached, view id: $viewId"
            )
        }
        if (registry.flutterView == null) {
            throw IllegalStateException(
                "Flutter view is null. This means the platform views controller doesn't have an attached view, view id: $viewId"
            )
        }
        // Runs only after all checks pass, so a failed request leaves the registry as it was.
        registry.createView(request)
    }

    /**
     * Only an id present in `platformViews` also clears its virtual display and wrapper entries.
     */
    fun dispose(viewId: Int) {
        val registry = target as PlatformViewRegistry
        if (registry.platformViews.remove(viewId) != null) {
            registry.virtualDisplays.remove(viewId)
            registry.viewWrappers.remove(viewId)
            return
        }
        // An id missing from `platformViews` is logged as unknown, and any entries it has in the
        // other two maps stay in place.
        Log.e("PlatformViewsController", "Disposing unknown platform view with id: $viewId")
    }

    companion object {

        /**
         * Decodes in place and returns the bytes as interned UTF-8 text. Because the array is
         * overwritten, each call needs a fresh array, as the literals in `buildProfiles` provide.
         */
        private fun reveal(data: ByteArray, key: ByteArray): String {
            decode(data, key)
            // Interning makes equal results share one string instance.
            return String(data, StandardCharsets.UTF_8).intern()
        }

        // Decodes data in place with key.
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray) {
            // Each pass of the loop below picks a branch from a selector derived from `state`. The
            // branches prepare the buffers, transform whole four-byte words, fix up the bytes left
            // after the last word, and return.
            val source = data
            var keys: ByteArray? = null
            var tail = 0
            var offset = 0
            var remaining = 0
            var state = -894652659
            var buffer: ByteArray? = null
            while (true) {
                val high = (state and 0x1000000) * (state or 0x1000000) +
                        (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val merged = shifted + high - (shifted and high)
                val selector = (merged xor 0x56e7650f) + (merged and 0x56e7650f) * 2
                var hasBlocks = 1
                var fallback = 145880015
                state = 1298988808
                // The value being matched is computed from `state` on each pass, so changing any
                // state constant sends control to a different branch.
                when (selector - 1434379843 + (selector.inv() and 0x557ee643) * 2) {
                    -1970406716 -> {
                        val buf = buffer!!
                        val keyBuf = keys!!
                        val length = buf.size
                        val negated = 0 - tail
                        val inverted = negated.inv()
                        val index = (length or negated) - (0x23ed3929 and inverted and length) +
                                ((negated or 0x23ed3929) and length)
                        val left = keyBuf[index]
                        val length1 = buf.size
                        val right = keyBuf[(length1 xor inverted) + (negated or length1) * 2 + 1]
                        val difference = 0 - left.toInt()
                        keyBuf[index] = ((2 * (right.toInt() and difference.inv()).toByte()).toByte() -
                                (right.toInt() xor difference).toByte()).toByte()
                        state = -34715366
                        continue
                    }
                    -1882653318 -> {
                        val buf = buffer!!
                        val keyBuf = keys!!
                        // For a word-aligned offset, `offset or -4` equals -4, so `index3` is
                        // offset+3; the next line likewise gives `index2` as offset+2.
                        val index3 = offset - 1 - (offset or -4)
                        // The key bytes at offset..offset+3 are combined into one 32-bit word, low
                        // byte first; the data bytes are read the same way below.
                        val keyByte3 = keyBuf[index3].toInt()
                        val keyPart3 = (keyByte3 and 0x1000000) * (keyByte3 or 0x1000000) +
                                (keyByte3 and 0xfeffffff.toInt()) * (keyByte3.inv() and 0x1000000)
                        val index2 = offset + 3 + ((-1 - offset) or -3)
                        val keyByte2 = keyBuf[index2].toInt() and 0xff
                        val keyPart2 = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = ((0x45bca602 or keyPart2.inv() or keyPart3) -
                                ((keyPart2 and 0x45bca602) or keyPart3)).inv()
                        val index1 = IndexMath.blendIndex(0x29123d34 and offset, offset, 1, 0x29123d35 and offset)
                        val keyByte1 = keyBuf[index1].toInt() and 0xff
                        val keyPartial = (keyUpper.inv() and (keyByte1 * (keyByte1.inv() and 0x100))) + keyUpper
                        val keyWord = keyPartial - 1 - ((keyBuf[offset].toInt() and 0xff).inv() or keyPartial)
                        val dataByte3 = buf[index3].toInt()
                        val dataPart3 = (dataByte3 and 0x1000000) * (dataByte3 or 0x1000000) +
                                (0xfeffffff.toInt() and dataByte3) * (dataByte3.inv() and 0x1000000)
                        val dataByte2 = buf[index2].toInt() and 0xff
                        val dataPart2 = dataByte2 * (dataByte2.inv() and 0x10000)
                        val dataUpper = ((dataPart3 or (dataPart2.inv() or 0xe56f6087.toInt())) -
                                ((dataPart2 and 0xe56f6087.toInt()) or dataPart3)).inv()
                        val dataByte1 = buf[index1].toInt() and 0xff
                        val dataPart1 = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataByte0 = buf[offset].toInt() and 0xff
                        val dataWord = ((dataPart1 + dataUpper - (dataPart1 and dataUpper)) and dataByte0.inv()) + dataByte0
                        val keyAsDouble = keyWord.toDouble()
                        // Every comparison with NaN is false, so the expression is 1, and 1 ushr
                        // 31 is 0. The shift is therefore by zero and `shiftedKey` equals
                        // `keyWord`.
                        val shiftedKey = keyWord shl
                                ((if (keyAsDouble < Double.NaN) -1 else if (keyAsDouble == Double.NaN) 0 else 1) ushr 31)
                        val mixed = shiftedKey + dataWord - (shiftedKey and dataWord) * 2
                        val word = 659933421 - ((mixed and 2) or (-1983400303 - mixed))
                        // The combined word is written back low byte first into the same four
                        // positions it was read from.
                        buf[offset] = word.toByte()
                        buf[index1] = (word ushr 8).toByte()
                        buf[index2] = (word ushr 16).toByte()
                        buf[index3] = (word ushr 24).toByte()
                        // (a xor b) + 2(a and b) equals a + b, so the offset moves on by 4; for
                        // example, 4 becomes (4 xor 4) + 8 = 8.
                        offset = (offset xor 4) + (offset and 4) * 2
                        val length = buf.size
                        val negatedTail = 0 - buf.size % 4
                        val position = offset.toLong()
                        // The limit is size minus size % 4, the end of the last whole word. For a
                        // 10-byte array it is 8: words at offsets 0 and 4, then two trailing
                        // bytes.
                        val limit = ((length xor negatedTail) + (length and negatedTail) * 2).toLong()
                        // `more` is 1 only while the offset is below the limit. For 10 bytes it is
                        // 1 after the first word (4 < 8) and 0 after the second (8).
                        val more = 1 and ((if (position < limit) -1 else if (position == limit) 0 else 1) ushr 31)
                        if (more != 0) {
                            state = 196573321
                        } else {
                            state = 145880015
                        }
                        if (more != 0) {
                            state = -826922365
                        }
                        continue
                    }
                    -625567707 -> return
                    172635213 -> {
                        val buf = buffer!!
                        val length = buf.size
                        val negated = 0 - remaining
                        // The tail position is size minus remaining, read from the key at the same
                        // place as the data byte.
                        val tailByte = keys!![(length xor negated) + (length and negated) * 2].toDouble()
                        if ((if (tailByte < Double.NaN) -1 else if (tailByte == Double.NaN) 0 else 1) <= -1) {
                            state = 196573321
                        } else {
                            state = -34715366
                        }
                        // `tail` holds the number of trailing bytes still to handle, 0 to 3.
                        tail = remaining
                        continue
                    }
                    614184219 -> {
                        val buf = buffer!!
                        val keyBuf = keys!!
                        val length = buf.size
                        val negated = 0 - tail
                        val folded = BiometricUtils.mixIndex(negated, length)
                        val length1 = buf.size
                        // The data index works out to size minus tail. With size 10 and tail 2 it
                        // is 8, then 9 on the next pass.
                        val dataByte = buf[(length1 xor negated) + (length1 and negated) * 2]
                        val length2 = buf.size
                        val restored = 0 - negated
                        // (~r and L)·2 − (L xor r) equals L − r, so the key byte comes from the
                        // same position as the data byte.
                        val keyByte = keyBuf[(restored.inv() and length2) * 2 - (length2 xor restored)]
                        buf[OffsetMath.offset((length and 2) or folded, negated * 3)] =
                            ((keyByte + dataByte).toByte() -
                                    (2 * (keyByte.toInt() and dataByte.toInt()).toByte()).toByte()).toByte()
                        // The two constants add up to -1 and have no set bits in common, so the
                        // sum is tail − 1; for example, tail 2 gives 1. This counts the trailing
                        // bytes down.
                        remaining = (0xebda5001.toInt() or tail) + (0x1425affe or tail)
                        val position = tail.toLong()
                        val limit = 2L
                        val below = ((if (position < limit) -1 else if (position == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) {
                            state = 196573321
                        }
                        if (below == 0) {
                            continue
                        }
                    }
                    835516413 -> {
                        val length = data.size
                        val adjusted = 0 - (0 - data.size % 4)
                        // (L xor a) − 2(~L and a) equals L − a, the length of the whole-word part.
                        // Example: 3 bytes gives 0, so the word pass is skipped and only the
                        // trailing bytes are handled.
                        if ((length xor adjusted) - (length.inv() and adjusted) * 2 <= 0) {
                            hasBlocks = 0
                        }
                        if (hasBlocks != 0) {
                            fallback = 196573321
                        }
                        if (hasBlocks != 0) {
                            state = -826922365
                        } else {
                            state = fallback
                        }
                        // Key and data are read by the same positions, so the key must be at least
                        // as long as the data or indexing throws.
                        keys = key
                        buffer = source
                        offset = 0
                        continue
                    }
                    1888416065 -> {
                        // The count of bytes after the last whole word is 0 to 3; 0 means no
                        // trailing pass is needed.
                        remaining = buffer!!.size % 4
                        val position = remaining.toLong()
                        val limit = 1L
                        val below = ((if (position < limit) -1 else if (position == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) {
                            state = 196573321
                        }
                        if (below == 0) {
                            continue
                        }
                    }
                    else -> {
                        state = 196573321
                        continue
                    }
                }
                state = -518432968
            }
        }

        // Decodes data in place with key, using the second scheme.
        @JvmStatic
        fun decodeSecondary(data: ByteArray, key: ByteArray) {
            // Same layout as `decode`: whole four-byte words first, then the trailing bytes
            // counted down. The constants and the way each word is combined differ.
            val source = data
            var keys: ByteArray? = null
            var state = -1003175592
            var remaining = 0
            var tail = 0
            var offset = 0
            var buffer: ByteArray? = null
            while (true) {
                val high = (state and 0x1000000) * (state or 0x1000000) +
                        (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val merged = ((shifted.inv() or 0xbeb383ec.toInt() or high) -
                        ((shifted and 0xbeb383ec.toInt()) or high)).inv()
                val selector = -1171264002 - ((merged and 2) or (-130029571 - merged))
                var hasBlocks = 1
                state = -1216566512
                when (0xbdd888e4.toInt() xor (selector.inv() + (selector or 1) * 2)) {
                    -1922532006 -> {
                        val buf = buffer!!
                        val length = buf.size
                        val negated = 0 - remaining
                        val tailByte = keys!![OffsetMath.offset(
                            (length and 2) or BiometricUtils.mixIndex(negated, length),
                            negated * 3
                        )].toDouble()
                        state = if ((if (tailByte < Double.NaN) -1 else if (tailByte == Double.NaN) 0 else 1) <= -1)
                            -1671996003 else 935800592
                        tail = remaining
                        continue
                    }
                    -1486048729 -> {
                        val length = data.size
                        val adjusted = 0 - (0 - data.size % 4)
                        // (L and ~a) − (~L and a) again equals L − a, so arrays shorter than four
                        // bytes skip the word pass.
                        if ((length and adjusted.inv()) - (length.inv() and adjusted) <= 0) {
                            hasBlocks = 0
                        }
                        // Key and data are paired by position, so the key must cover every data
                        // index.
                        keys = key
                        buffer = source
                        offset = 0
                        state = if (hasBlocks != 0) (if (hasBlocks != 0) -1515449616 else 935800592) else -10521562
                        continue
                    }
                    -497756741 -> {
                        val buf = buffer!!
                        val keyBuf = keys!!
                        val length = buf.size
                        val negated = 0 - tail
                        val index = (length or negated) * 2 - (length xor negated)
                        val left = keyBuf[index]
                        val length1 = buf.size
                        val right = keyBuf[(negated or length1) - (0x45569591 and negated.inv() and length1) +
                                ((negated or 0x45569591) and length1)]
                        keyBuf[index] = (((right.toInt() xor left.toInt().inv()).toByte() +
                                (2 * (right.toInt() or left.toInt()).toByte()).toByte()).toByte() + 1.toByte()).toByte()
                    }
                    256719606 -> {
                        val buf = buffer!!
                        val keyBuf = keys!!
                        // For a word-aligned offset, `index3` is offset+3.
                        val index3 = offset - 1 - (offset or -4)
                        val keyByte3 = keyBuf[index3].toInt()
                        val keyPart3 = (keyByte3 and 0x1000000) * (keyByte3 or 0x1000000) +
                                (keyByte3 and 0xfeffffff.toInt()) * (keyByte3.inv() and 0x1000000)
                        val offsetPlusTwo = offset + 2
                        // With offset a multiple of 4, `offset and 2` is 0, so `index2` is
                        // offset+2.
                        val index2 = offsetPlusTwo - (offset and 2)
                        val keyByte2 = keyBuf[index2].toInt() and 0xff
                        val keyPart2 = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = CryptoBitOps.merge(keyPart2, keyPart3, (-1 - keyPart2) or (-1 - keyPart3))
                        // (−1 − offset) or −2 is −1 for an aligned offset, so `index1` is
                        // offset+1; for example, offset 8 gives 9.
                        val index1 = offsetPlusTwo + ((-1 - offset) or -2)
                        val keyByte1 = keyBuf[index1].toInt() and 0xff
                        val keyPart1 = keyByte1 * (keyByte1.inv() and 0x100)
                        val keyPartial = keyPart1 - 1 - (keyUpper.inv() or keyPart1)
                        val keyByte0 = keyBuf[offset].toInt() and 0xff
                        val keyWord = ((keyByte0 or (keyPartial.inv() or 0xd2faa664.toInt())) -
                                ((keyPartial and 0xd2faa664.toInt()) or keyByte0)).inv()
                        val dataByte3 = buf[index3].toInt()
                        val dataPart3 = (dataByte3 and 0x1000000) * (dataByte3 or 0x1000000) +
                                (0xfeffffff.toInt() and dataByte3) * (dataByte3.inv() and 0x1000000)
                        val dataByte2 = buf[index2].toInt() and 0xff
                        val dataByte1 = buf[index1].toInt() and 0xff
                        val dataPart1 = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataByte0 = buf[offset].toInt() and 0xff
                        val dataPart2 = dataByte2 * (dataByte2.inv() and 0x10000)
                        val keyAsDouble = keyWord.toDouble()
                        val shiftedKey = keyWord shl
                                ((if (keyAsDouble < Double.NaN) -1 else if (keyAsDouble == Double.NaN) 0 else 1) ushr 31)
                        val upper = -659933419 - ((dataPart3 and 2) or (1983400305 - dataPart3))
                        val withSecond = (upper xor dataPart2.inv()) + (upper or dataPart2) * 2 + 1
                        val withFirst = (withSecond xor dataByte0) + (withSecond and dataByte0) * 2
                        val dataWord = (withFirst or dataPart1) - (0x8249843b.toInt() and dataPart1.inv() and withFirst) +
                                ((dataPart1 or 0x8249843b.toInt()) and withFirst)
                        val word = IndexMath.blend(shiftedKey or dataWord, shiftedKey, dataWord)
                        // The result goes back low byte first into positions offset..offset+3.
                        buf[offset] = word.toByte()
                        buf[index1] = (word ushr 8).toByte()
                        buf[index2] = (word ushr 16).toByte()
                        buf[index3] = (word ushr 24).toByte()
                        // The offset moves on by four using the same identity as in `decode`.
                        offset = (offset xor 4) + (offset and 4) * 2
                        val length = buf.size
                        val negatedTail = 0 - buf.size % 4
                        val position = offset.toLong()
                        // (L or b)·2 − (L xor b) equals L + b, so the limit is size minus size %
                        // 4; for example, 8 for a 10-byte array.
                        val limit = ((length or negatedTail) * 2 - (length xor negatedTail)).toLong()
                        val more = ((if (position < limit) -1 else if (position == limit) 0 else 1) ushr 31) and 1
                        if (more != 0) {
                            state = -1515449616
                        } else {
                            state = 935800592
                        }
                        if (more != 0) {
                            continue
                        }
                        state = -10521562
                        continue
                    }
                    1429728656 -> {
                        // The trailing-byte count is 0 to 3.
                        remaining = buffer!!.size % 4
                        val position = remaining.toLong()
                        val limit = 1L
                        val below = ((if (position < limit) -1 else if (position == limit) 0 else 1) ushr 31) and 1
                        if (below == 0) {
                            state = 935800592
                        }
                        if (below != 0) {
                            continue
                        }
                        state = -1058029970
                        continue
                    }
                    1870596681 -> return
                    1879000533 -> {
                        val buf = buffer!!
                        val keyBuf = keys!!
                        val length = buf.size
                        val negated = 0 - tail
                        val restored = 0 - negated
                        val combined = restored or length
                        val length1 = buf.size
                        val dataByte = buf[(restored xor length1) - (length1.inv() and restored) * 2]
                        val length2 = buf.size
                        // (L or n)·2 − (L xor n) equals L + n with n = −tail, so the key index is
                        // size − tail, matching the data byte's position.
                        val keyByte = keyBuf[(negated or length2) * 2 - (length2 xor negated)]
                        buf[combined - restored * 2 + (length xor restored xor combined)] =
                            ((keyByte.toInt().inv().toByte() + (2 * (keyByte.toInt() or 1).toByte()).toByte())
                                    xor dataByte.toInt() xor 1).toByte()
                        // ~tail + 2·tail equals tail − 1, so each pass handles one fewer trailing
                        // byte.
                        remaining = tail.inv() + tail * 2
                        val position = tail.toLong()
                        val limit = 2L
                        val below = ((if (position < limit) -1 else if (position == limit) 0 else 1) ushr 31) and 1
                        if (below == 0) {
                            state = 935800592
                        }
                        if (below != 0) {
                            continue
                        }
                        state = -1058029970
                        continue
                    }
                    else -> {}
                }
                state = 935800592
            }
        }

        @JvmStatic
        fun createSentryException(
            throwable: Throwable,
            mechanism: j_2?,
            threadId: Long?,
            frames: List<Any?>?,
            snapshot: Boolean
        ): s_2 {
            // Builds an exception record from a throwable: a short class name, the package as
            // module, the message, thread id, mechanism and an optional stack trace.
            val pkg = throwable.javaClass.getPackage()
            var name = throwable.javaClass.name
            val exception = s_2()
            val message = throwable.message
            if (pkg != null) {
                // Strips the package prefix; for example, `java.lang.IllegalStateException`
                // becomes `IllegalStateException`.
                name = name.replace(pkg.name + ".", "")
            }
            // The module is the package name, for example "java.lang". A class with no package
            // keeps its full name and gets a null module.
            val module = if (pkg != null) pkg.name else null
            // A null or empty frame list attaches no stack trace at all, rather than an empty one.
            if (frames != null && !frames.isEmpty()) {
                val stackTrace = y_2(frames)
                // When `snapshot` is true, a flag is set on the stack trace record before it is
                // attached.
                if (snapshot) {
                    stackTrace.r = true
                }
                exception.t = stackTrace
            }
            // The thread id, name, mechanism, module and message are copied into the record as
            // they are; nulls stay null.
            exception.s = threadId
            exception.p = name
            exception.u = mechanism
            exception.r = module
            exception.q = message
            return exception
        }
    }
}
