/*
 * Hosts a full-screen text reader. The activity builds the view model from the launching intent's
 * path, and MainInterface shows the novel's lines in a LazyColumn together with a chapter drawer,
 * top and bottom status bars and a settings panel. Lines, chapters, list and drawer states, the
 * loading flag and the font come from the view model's state flows. Font size, background colour
 * and page-turn mode live in saveable state and are written to the "file" preferences each time
 * they change. In horizontal page-turn modes the user cannot scroll the list; tap zones pass the
 * list state, the visible-index holders and two Animatables to gesture helpers that turn pages.
 * The reading position is restored once loading ends and saved under the novel's name when the
 * screen leaves composition.
 */
package com.ixneren.freenovelreader.compose

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animate
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import com.ixneren.freenovelreader.compose.composable.BatteryIndicator
import com.ixneren.freenovelreader.compose.ui.theme.ButtonBackground
import com.ixneren.freenovelreader.compose.ui.theme.PanelBackground
import com.ixneren.freenovelreader.compose.ui.theme.PanelTextColor
import com.ixneren.freenovelreader.compose.ui.theme.ReaderTextColor
import com.ixneren.freenovelreader.compose.ui.theme.SelectedButtonColor
import com.ixneren.freenovelreader.compose.ui.theme.UnselectedButtonColor
import analytics.AppContextHolder as ContextHolder
import com.ixneren.freenovelreader.compose.composable.ControlButtonContent
import com.ixneren.freenovelreader.compose.composable.VerticalNovelCurlLayer
import com.ixneren.freenovelreader.compose.ui.theme.AndroidIntimateFictionReaderTheme
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Top-level mutable value shared by everything in this package. When loading finishes, a non-zero
 * value here wins over the history index passed to MainInterface; zero means "use the history
 * index".
 */
var scrollTargetIndex = 0

/**
 * The reader screen. Both novel lists open it with the extras path (the novel's file), name and
 * firstVisibleItemIndex (the line to open at).
 */
class PrivacyNovelActivity : ComponentActivity() {
    /**
     * Set in onCreate before setContent runs, so anything composed later can read it; reading it
     * before onCreate would throw.
     */
    lateinit var privacyNovelViewModel: PrivacyNovelViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider calls the factory only when no view model exists yet for this
        // activity. After a configuration change the old instance is returned, and the fresh
        // LazyListStates and closed DrawerState built here are thrown away. The path extra may be
        // null and is passed on as it is.
        privacyNovelViewModel = ViewModelProvider(
            this,
            PrivacyNovelViewModelFactory(
                intent.getStringExtra("path"), LazyListState(), LazyListState(), DrawerState(DrawerValue.Closed)
            )
        )[PrivacyNovelViewModel::class.java]
        // A missing name extra becomes an empty string and a missing start line becomes 0, so the
        // reader opens at the top.
        val content = ActivityContent(
            this, intent.getStringExtra("name") ?: "", intent.getIntExtra("firstVisibleItemIndex", 0)
        )
        // The content is built once in onCreate and only invoked inside the theme, so every
        // recomposition reuses the same instance.
        setContent { AndroidIntimateFictionReaderTheme { content() } }
    }
}

/**
 * Builds the whole reader screen. onBack is only reached through the back arrow's tap handler.
 * novelName doubles as the preferences key for the saved position, and
 * firstVisibleItemIndexHistory is the line scrolled to after loading when scrollTargetIndex is 0.
 */
@Composable
fun MainInterface(
    privacyNovelViewModel: PrivacyNovelViewModel,
    novelName: String?,
    firstVisibleItemIndexHistory: Int,
    onBack: () -> Unit
) {
    // The State holders, not just their values, are handed to the helper classes further down.
    // Those helpers then read whatever value is current when a tap or effect fires, not a value
    // captured during an earlier composition.
    val verticalListStateHolder = privacyNovelViewModel.verticalListState.collectAsState()
    val verticalListState by verticalListStateHolder
    val chapterStateHolder = privacyNovelViewModel.chapterState.collectAsState()
    val chapterState by chapterStateHolder
    val drawerStateHolder = privacyNovelViewModel.drawerState.collectAsState()
    val drawerState by drawerStateHolder
    val chapterIndexListHolder = privacyNovelViewModel.chaptersState.collectAsState()
    val chapterIndexList by chapterIndexListHolder
    val novelList by privacyNovelViewModel.linesState.collectAsState()
    val isLoading by privacyNovelViewModel.loadingState.collectAsState()
    val selectedFont by privacyNovelViewModel.selectedFontState.collectAsState()

    // Seeded from the layout at first composition, which falls back to 0 when nothing is laid out
    // yet. Being saveable, the value survives activity recreation, and the page-turn helpers
    // update it through the holder.
    val firstVisibleItemIndexState = rememberSaveable {
        mutableIntStateOf(verticalListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0)
    }
    var firstVisibleItemIndex by firstVisibleItemIndexState
    val lastVisibleItemIndexState = rememberSaveable {
        mutableIntStateOf(verticalListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0)
    }
    var lastVisibleItemIndex by lastVisibleItemIndexState
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // The dp width goes to the tap-zone helpers as a plain float, and the pixel width goes to the
    // curl layer. Both follow the current configuration, so rotation changes them.
    val screenWidthDp = configuration.screenWidthDp.dp
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.toPx() }

    // The settings start from what the "file" preferences hold.
    val isInControlState = rememberSaveable(init = FalseStateFactory)
    var isInControl by isInControlState
    val bgColorIndexState = rememberSaveable(init = BgColorIndexStateFactory)
    var bgColorIndex by bgColorIndexState
    val fontSizeState = rememberSaveable(init = FontSizeStateFactory)
    var fontSize by fontSizeState

    // Restore the reading position once the content has been loaded
    LaunchedEffect(isLoading) {
        if (!isLoading) {
            if (scrollTargetIndex == 0) {
                verticalListState.scrollToItem(firstVisibleItemIndexHistory)
            } else {
                verticalListState.scrollToItem(scrollTargetIndex)
            }
        }
    }

    val chapterIndexState = rememberSaveable(init = MinusOneIntStateFactory)
    var chapterIndex by chapterIndexState
    val pageTurningState = rememberSaveable(init = PageTurningStateFactory)
    var pageTurning by pageTurningState
    // Computed only when the value is first created, because rememberSaveable does not recompute
    // it when pageTurning changes. The page-turn buttons therefore receive this holder and must
    // keep it in step with the mode themselves.
    val isHorizontalState = rememberSaveable { mutableStateOf(pageTurning != PageTurning.UpAndDown) }
    var isHorizontal by isHorizontalState
    var currentTime by rememberSaveable(init = TimeTextStateFactory)
    var currentSchedule by rememberSaveable(init = SecondZeroFloatStateFactory)
    // Shows 0 until the clock loop below has read the battery once.
    var batteryLevel by rememberSaveable { mutableIntStateOf(0) }
    val expandedState = rememberSaveable(init = FalseFlagStateFactory)
    var expanded by expandedState
    // These Animatables are plain remember state, so a recreated activity starts both offsets back
    // at 0. Each drives one x offset: the first moves the snapshot column, the second moves the
    // live list.
    val translationAnimateFirst = remember { Animatable(0f) }
    val translationAnimateSecond = remember { Animatable(0f) }
    val curlProgressState = rememberSaveable(init = ZeroFloatStateFactory)
    var curlProgress by curlProgressState

    // colorList and fontColorList are parallel: bgColorIndex picks the page colour from one and
    // the text colour from the other. Both must keep the same length, and bgColorIndex must stay
    // in 0..4. For example, index 3 gives a black page with white text.
    val colorList = listOf(
        Color.White, Color(0xFFF5E5BF), Color(0xFFE8E3CE), Color.Black, Color(0xFFD6F1E5)
    )
    val fontColorList = listOf(
        Color.Black, Color.Black, Color.Black, Color.White, Color.Black
    )

    // Runs at first composition too, so the loaded size is written straight back. After that it
    // runs once per change from the A-/A+ buttons.
    LaunchedEffect(fontSize) {
        val editor = ContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE).edit()
        editor.apply()
        editor.putInt("font_size", fontSize).apply()
    }

    // Fires when a swatch in the background row is tapped, and also once at start with the loaded
    // index.
    LaunchedEffect(bgColorIndex) {
        val editor = ContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE).edit()
        editor.apply()
        editor.putInt("bg_color_index", bgColorIndex).apply()
    }

    LaunchedEffect(pageTurning) {
        val editor = ContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE).edit()
        editor.apply()
        // The when is exhaustive over PageTurning, so adding a mode will not compile until it is
        // given a stored code here.
        val turnPageType = when (pageTurning) {
            PageTurning.Simulation -> 0
            PageTurning.Cover -> 1
            PageTurning.Translation -> 2
            PageTurning.UpAndDown -> 3
        }
        editor.putInt("turn_page_type", turnPageType).apply()
    }

    // Keyed on Unit, so the saver is created once per entry into composition and disposed when the
    // screen leaves. A null name reaches the saver as an empty string.
    DisposableEffect(Unit) {
        // The shelf row keeps the position too: both novel lists reopen the novel from it.
        val listPositionSaver = ListPositionSaver(novelName ?: "", verticalListStateHolder)
        onDispose {
            listPositionSaver.dispose()
            // Remember where the reader stopped in this novel
            if (novelName != null) {
                // verticalListState is a delegated property, so this reads the holder's current
                // list state at dispose time. The position is stored as an int under the novel
                // name itself, next to font_size and the other keys in the same file.
                ContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE).edit()
                    .putInt(novelName, verticalListState.firstVisibleItemIndex).apply()
            }
        }
    }

    LaunchedEffect(chapterIndex) {
        if (novelList.isNotEmpty()) {
            currentSchedule = verticalListState.firstVisibleItemIndex.toFloat() / novelList.size
        }
    }

    // Refresh battery level and clock once a minute
    LaunchedEffect(Unit) {
        while (true) {
            // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky
            // battery intent without subscribing to anything, or null if there is none.
            val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = intent?.getIntExtra("level", -1) ?: -1
            val scale = intent?.getIntExtra("scale", -1) ?: -1
            // Scaled to a percentage. Example: level 45 out of scale 50 gives 90. If either extra
            // is missing (-1), the value falls back to 0.
            batteryLevel = if (level != -1 && scale != -1) (level.toFloat() / scale * 100).toInt() else 0
            // The battery is read before the wait and the clock after it. The loop ends because
            // LaunchedEffect cancels the delay when MainInterface leaves composition.
            delay(60_000L)
            currentTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        }
    }

    // Restarts if the view model emits a different DrawerState. snapshotFlow emits the drawer's
    // value each time it changes, and each value goes to the collector with the chapter index and
    // chapter list state holders.
    LaunchedEffect(drawerState) {
        snapshotFlow(CurrentDrawerValue(drawerStateHolder)).collect(DrawerOpenScrollCollector(chapterIndexState, chapterStateHolder))
    }

    ModalNavigationDrawer(
        drawerContent = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(250.dp)
                    .background(colorList[bgColorIndex])
                    .padding(top = 20.dp)
                    .pointerInput(Unit) {
                        // Only a leftward drag (negative amount) closes the drawer; rightward
                        // drags inside the drawer are ignored.
                        detectHorizontalDragGestures { _, dragAmount ->
                            if (dragAmount < 0) {
                                coroutineScope.launch { drawerState.close() }
                            }
                        }
                    },
                state = chapterState,
                verticalArrangement = Arrangement.Center,
                content = ChapterListContent(
                    chapterIndexListHolder, fontColorList, bgColorIndexState, coroutineScope,
                    drawerStateHolder, verticalListStateHolder, chapterIndexState
                )
            )
        },
        drawerState = drawerState,
        gesturesEnabled = true
    ) {
        // While loading, only a spinner on the chosen page colour is shown, and no list or
        // controls are composed.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorList[bgColorIndex])
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.Center),
                    color = Color.Black
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorList[bgColorIndex])
            ) {
                val family = getFontFamily(selectedFont)
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp, top = 40.dp, end = 10.dp, bottom = 10.dp)
                        .pointerInput(Unit) {
                            // Taps on the text area toggle the control panel through the shared
                            // isInControl holder.
                            controlToggleGestures(isInControlState)
                        }
                ) {
                    // The snapshot column is composed before the LazyColumn, so the list draws on
                    // top of it. The snapshot is seen only where the list is offset away or drawn
                    // transparent during an animation.
                    if (isHorizontal) {
                        // Snapshot of the current page used while a page-turn animation runs
                        Column(
                            modifier = Modifier
                                .background(colorList[bgColorIndex])
                                .offset(x = translationAnimateFirst.value.dp)
                        ) {
                            if (novelList.isNotEmpty()) {
                                // Renders the lines between the first and last visible indices
                                // kept in the saveable holders. It relies on the page-turn helpers
                                // keeping both indices inside novelList.
                                for (index in firstVisibleItemIndex..lastVisibleItemIndex) {
                                    val line = novelList[index]
                                    // Matches chapter headings: optional leading space, 第,
                                    // non-space characters, 章, at least one space, then a title.
                                    // Example: "  第十二章 归来" matches and is drawn trimmed, bold and
                                    // 10sp larger. "第十二章" alone has no title, so it is drawn as a
                                    // plain line.
                                    if (Regex("^\\s*第\\S+章\\s+.+").find(line) != null) {
                                        Text(
                                            text = line.trim(),
                                            modifier = Modifier.padding(8.dp),
                                            color = fontColorList[bgColorIndex],
                                            fontSize = (fontSize + 10).sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = family
                                        )
                                    } else {
                                        Text(
                                            text = line,
                                            modifier = Modifier.padding(8.dp),
                                            color = fontColorList[bgColorIndex],
                                            fontSize = fontSize.sp,
                                            fontFamily = family
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // User scrolling is on only in the up-and-down mode. In the other modes the
                    // list moves only when the gesture helpers scroll its state.
                    LazyColumn(
                        modifier = Modifier
                            .graphicsLayer(VerticalNovelCurlLayer(curlProgress, screenWidthPx))
                            .offset(x = translationAnimateSecond.value.dp)
                            .background(
                                if (pageTurning != PageTurning.Translation && pageTurning != PageTurning.Simulation ||
                                    !translationAnimateFirst.isRunning || !translationAnimateSecond.isRunning
                                ) colorList[bgColorIndex] else Color.Transparent
                            ),
                        state = verticalListState,
                        userScrollEnabled = !isHorizontal,
                        content = VerticalNovelLazyColumn(
                            novelList, fontColorList, bgColorIndex, fontSize, family,
                            chapterIndexListHolder, verticalListStateHolder, chapterIndexState
                        )
                    )
                }

                // Top bar drawn over the reading area. Its background covers lines that pass under
                // it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorList[bgColorIndex]),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        // back arrow icon
                        painter = painterResource(2131232134),
                        contentDescription = "back",
                        modifier = Modifier
                            .pointerInput(Unit) {
                                TapBackGestureCoroutine(onBack)
                            }
                            .padding(start = 20.dp, top = 20.dp)
                    )
                    Text(
                        text = novelName ?: "",
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                        color = ReaderTextColor,
                        fontSize = 16.sp
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "目录",
                        modifier = Modifier
                            .pointerInput(Unit) {
                                // The drawer helper gets the coroutine scope, the control-panel
                                // flag and the drawer holder. As with the arrow, the padding
                                // applied after it is part of the touch area.
                                TapDrawerGestureCoroutine(coroutineScope, isInControlState, drawerStateHolder)
                            }
                            .padding(top = 20.dp, end = 20.dp),
                        color = ReaderTextColor,
                        fontSize = 16.sp
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(colorList[bgColorIndex]),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Formatted with the default locale, so some locales show a comma decimal
                    // separator. Example: 0.25 becomes "25.00%".
                    Text(
                        text = String.format(Locale.getDefault(), "%.2f%%", currentSchedule * 100),
                        modifier = Modifier.padding(start = 20.dp, bottom = 5.dp),
                        color = ReaderTextColor,
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = currentTime,
                        modifier = Modifier.padding(bottom = 5.dp),
                        color = ReaderTextColor,
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    // Maps 0..100 percent onto widths from 4.5dp to 32.5dp. Example: 90 gives
                    // 90/100*28+4.5 = 29.7dp.
                    BatteryIndicator(
                        (batteryLevel / 100.0 * 28 + 4.5).dp,
                        Modifier.padding(bottom = 5.dp)
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                }

                // Uses the same padding as the text box so the zones cover the text area. The
                // 2:1:2 weights split it; on a 360dp screen, the 340dp left after padding gives
                // 136dp, 68dp and 136dp.
                if (isHorizontal) {
                    // Tap areas: previous page, toggle controls, next page
                    Row(
                        modifier = Modifier.padding(start = 10.dp, top = 40.dp, end = 10.dp, bottom = 10.dp)
                    ) {
                        // The left zone gets every holder it needs to move the list, update both
                        // visible indices and run either animation for the current mode.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(2f)
                                .pointerInput(Unit) {
                                    // Previous page: a page back, the earlier page sliding in from the left.
                                    firstTouchAreaGestures(
                                        coroutineScope, translationAnimateFirst, translationAnimateSecond, screenWidthDp.value,
                                        verticalListStateHolder, isInControlState, firstVisibleItemIndexState,
                                        lastVisibleItemIndexState, pageTurningState, curlProgressState
                                    )
                                }
                        )
                        // The middle zone does what a tap on the text area does in vertical mode:
                        // it toggles the panel.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .pointerInput(Unit) {
                                    controlToggleGestures(isInControlState)
                                }
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(2f)
                                .pointerInput(Unit) {
                                    // Next page: the line that was only partly visible at the
                                    // bottom becomes the top line of the new page.
                                    lastTouchAreaGestures(
                                        coroutineScope, translationAnimateFirst, translationAnimateSecond, screenWidthDp.value,
                                        isInControlState, verticalListStateHolder, firstVisibleItemIndexState,
                                        lastVisibleItemIndexState, pageTurningState, curlProgressState
                                    )
                                }
                        )
                    }
                }

                // Composed last, so the panel covers the bottom status bar and the tap zones. A
                // tap inside it never reaches the page.
                if (isInControl) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(PanelBackground)
                            .padding(10.dp)
                            .align(Alignment.BottomCenter)
                            .pointerInput(Unit) {
                                // swallow taps so they don't reach the page below
                                TapGestureCoroutine()
                            }
                    ) {
                        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The previous-chapter factory is built on every recomposition with
                            // the holders, so its click reads the current chapter index and list
                            // state.
                            Button(
                                onClick = PrevChapterClick(coroutineScope, chapterIndexListHolder, verticalListStateHolder, chapterIndexState),
                                modifier = Modifier.height(30.dp),
                                colors = ButtonDefaults.buttonColors().copy(containerColor = ButtonBackground),
                                contentPadding = PaddingValues(20.dp, 0.dp)
                            ) {
                                Text("上一章")
                            }
                            Button(
                                onClick = {
                                    if (chapterIndexList.isNotEmpty()) {
                                        // Guarded so an empty chapter list never reaches the
                                        // helper. The factory is built inside the click and
                                        // invoked at once with ().
                                        FirstChapterClick(coroutineScope, verticalListStateHolder, chapterIndexListHolder, chapterIndexState)()
                                    }
                                },
                                modifier = Modifier.height(30.dp),
                                colors = ButtonDefaults.buttonColors().copy(containerColor = ButtonBackground),
                                contentPadding = PaddingValues(20.dp, 0.dp)
                            ) {
                                Text("第一章")
                            }
                            Button(
                                onClick = {
                                    if (chapterIndex < chapterIndexList.lastIndex) {
                                        ChapterIndexSyncAction(coroutineScope, chapterIndexListHolder, verticalListStateHolder, chapterIndexState)()
                                    }
                                },
                                modifier = Modifier.height(30.dp),
                                colors = ButtonDefaults.buttonColors().copy(containerColor = ButtonBackground),
                                contentPadding = PaddingValues(20.dp, 0.dp)
                            ) {
                                Text("下一章")
                            }
                        }
                        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "字体", color = PanelTextColor, fontWeight = FontWeight.Bold)
                            // Both size buttons change the saveable size holder, and the font_size
                            // effect above then persists the new value.
                            Button(
                                onClick = FontSizeDecreaseAction(fontSizeState),
                                modifier = Modifier.height(30.dp),
                                colors = ButtonDefaults.buttonColors().copy(containerColor = ButtonBackground),
                                contentPadding = PaddingValues(30.dp, 0.dp)
                            ) {
                                Text("A-")
                            }
                            Text(text = fontSize.toString(), color = PanelTextColor)
                            Button(
                                onClick = FontSizeIncreaseAction(fontSizeState),
                                modifier = Modifier.height(30.dp),
                                colors = ButtonDefaults.buttonColors().copy(containerColor = ButtonBackground),
                                contentPadding = PaddingValues(30.dp, 0.dp)
                            ) {
                                Text("A+")
                            }
                            // The Box anchors the dropdown to the font button so the menu opens
                            // over it.
                            Box {
                                Button(
                                    onClick = ExpandMenuAction(expandedState),
                                    modifier = Modifier.height(30.dp),
                                    colors = ButtonDefaults.buttonColors().copy(containerColor = ButtonBackground),
                                    contentPadding = PaddingValues(10.dp, 0.dp)
                                ) {
                                    // Passes the Button's RowScope to the content lambda. The
                                    // first argument is true here, and the current font and
                                    // menu-open flag go alongside it.
                                    ControlButtonContent(true, selectedFont, expanded).invoke(this)
                                }
                                DropdownMenu(
                                    expanded = expanded,
                                    onDismissRequest = DismissMenuAction(expandedState),
                                    modifier = Modifier
                                        .background(PanelBackground)
                                        .align(Alignment.Center)
                                ) {
                                    // Menu items receive the view model and the expanded holder,
                                    // so a choice there can update the font and close the menu.
                                    ChapterMenuContent(privacyNovelViewModel, expandedState)
                                }
                            }
                        }
                        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "背景", color = PanelTextColor, fontWeight = FontWeight.Bold)
                            // The selected swatch gets a black border and no click handler, so
                            // tapping it again does nothing. Every other swatch sets its index,
                            // which repaints the screen and triggers the bg_color_index write.
                            for (index in 0..colorList.lastIndex) {
                                if (index == bgColorIndex) {
                                    Box(
                                        modifier = Modifier
                                            .size(30.dp)
                                            .clip(CircleShape)
                                            .background(colorList[index])
                                            .border(1.dp, Color.Black, CircleShape)
                                    )
                                } else {
                                    Box(
                                        modifier = Modifier
                                            .size(30.dp)
                                            .clip(CircleShape)
                                            .background(colorList[index])
                                            .clickable(onClick = SetBgColorAction(bgColorIndexState, index))
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "翻页", color = PanelTextColor, fontWeight = FontWeight.Bold)
                            Spacer(modifier = Modifier.width(10.dp))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(30.dp)
                                    .clip(CircleShape)
                                    .background(UnselectedButtonColor)
                                    .padding(horizontal = 15.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The Simulation and Cover actions also get the scope and both
                                // Animatables, while Translation and UpAndDown get only the state
                                // holders. Every action gets the mode, horizontal-flag and
                                // curl-progress holders so they stay consistent with each other.
                                Button(
                                    onClick = PageTurnSimulationAction1(
                                        coroutineScope, pageTurningState, isHorizontalState,
                                        translationAnimateFirst, translationAnimateSecond, curlProgressState
                                    ),
                                    modifier = Modifier.height(28.dp),
                                    colors = ButtonDefaults.buttonColors().copy(
                                        containerColor = if (pageTurning == PageTurning.Simulation) SelectedButtonColor else UnselectedButtonColor
                                    ),
                                    contentPadding = PaddingValues(20.dp, 0.dp)
                                ) {
                                    Text("仿真")
                                }
                                Button(
                                    onClick = PageTurnCoverAction1(
                                        coroutineScope, translationAnimateFirst, translationAnimateSecond,
                                        pageTurningState, isHorizontalState, curlProgressState
                                    ),
                                    modifier = Modifier.height(28.dp),
                                    colors = ButtonDefaults.buttonColors().copy(
                                        containerColor = if (pageTurning == PageTurning.Cover) SelectedButtonColor else UnselectedButtonColor
                                    ),
                                    contentPadding = PaddingValues(20.dp, 0.dp)
                                ) {
                                    Text("覆盖")
                                }
                                Button(
                                    onClick = PageTurnTranslationAction1(pageTurningState, isHorizontalState, curlProgressState),
                                    modifier = Modifier.height(28.dp),
                                    colors = ButtonDefaults.buttonColors().copy(
                                        containerColor = if (pageTurning == PageTurning.Translation) SelectedButtonColor else UnselectedButtonColor
                                    ),
                                    contentPadding = PaddingValues(20.dp, 0.dp)
                                ) {
                                    Text("平移")
                                }
                                Button(
                                    onClick = PageTurnUpAndDownAction1(pageTurningState, isHorizontalState, curlProgressState),
                                    modifier = Modifier.height(28.dp),
                                    colors = ButtonDefaults.buttonColors().copy(
                                        containerColor = if (pageTurning == PageTurning.UpAndDown) SelectedButtonColor else UnselectedButtonColor
                                    ),
                                    contentPadding = PaddingValues(20.dp, 0.dp)
                                ) {
                                    Text("上下")
                                }
                            }
                        }
                        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
                    }
                }
            }
        }
    }
}
/**
 * Reads the first and last items in the list's current layout and reports their indices, or 0 for
 * each when nothing is laid out. Example: items 40 to 52 on screen give 40 to
 * onFirstVisibleChanged and 52 to onLastVisibleChanged.
 */
internal fun updateVisibleIndices(
    listState: LazyListState,
    onFirstVisibleChanged: (Int) -> Unit,
    onLastVisibleChanged: (Int) -> Unit
) {
    onFirstVisibleChanged(listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0)
    onLastVisibleChanged(listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0)
}
