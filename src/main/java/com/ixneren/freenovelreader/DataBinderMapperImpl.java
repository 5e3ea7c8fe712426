/*
 * Turns layout resource ids and root-view tags into binding objects for this module's layouts, and
 * turns binding variable ids into names. A layout id goes through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local index. getDataBinder then compares the root view's tag with the one tag string
 * expected for that index. On a match it constructs that layout's binding class; on a mismatch it
 * throws. getLayoutId runs the other way, from a tag string to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. The three tables
 * are static and filled once in static initializers, and the methods shown here only read them.
 */
package com.ixneren.freenovelreader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.databinding.BaseFragmentListBindingImpl;
import com.ixneren.freenovelreader.databinding.BaseItemRecyclerBindingImpl;
import com.ixneren.freenovelreader.databinding.DialogBaseLayoutBindingImpl;
import com.ixneren.freenovelreader.databinding.DialogHintLayoutBindingImpl;
import com.ixneren.freenovelreader.databinding.DialogRenameLayoutBindingImpl;
import com.ixneren.freenovelreader.databinding.DialogSetAppIconBindingImpl;
import com.ixneren.freenovelreader.databinding.DialogSetPasswordBindingImpl;
import com.ixneren.freenovelreader.databinding.DialogUnlockFunctionBindingImpl;
import com.ixneren.freenovelreader.databinding.EmptyLayoutBindingImpl;
import com.ixneren.freenovelreader.databinding.EmptyListLayoutBindingImpl;
import com.ixneren.freenovelreader.databinding.EmptyNovelLayoutBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentBottomTabBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentCalculatorBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentExternalDialogBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentHomePageBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentMineBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentReaderBookBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentReaderDetailBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentReaderHomeBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentReaderInputBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentReaderIntroBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentReaderListBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentReaderMineBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentSetLogoBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentSetPasswordBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentSetPasswordExplainBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentTabHomeBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentTestBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentTestTab2BindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentTestTabBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentVideoPlayerBindingImpl;
import com.ixneren.freenovelreader.databinding.FragmentVipBindingImpl;
import com.ixneren.freenovelreader.databinding.ItemAdEmptyBindingImpl;
import com.ixneren.freenovelreader.databinding.ItemDialogLogoBindingImpl;
import com.ixneren.freenovelreader.databinding.ItemGoodBindingImpl;
import com.ixneren.freenovelreader.databinding.ItemPrivacyNovelBindingImpl;
import com.ixneren.freenovelreader.databinding.ItemPrivacyVideoBindingImpl;
import com.ixneren.freenovelreader.databinding.ItemTestBindingImpl;
import com.ixneren.freenovelreader.databinding.MineItemBindingImpl;
import com.ixneren.freenovelreader.databinding.PrivacyNovelFragmentListBindingImpl;
import com.ixneren.freenovelreader.databinding.PrivacyVideoFragmentListBindingImpl;
import com.ixneren.freenovelreader.databinding.ReaderActivitySplashBindingImpl;
import com.ixneren.freenovelreader.databinding.ReaderAdapterBookItemBindingImpl;
import com.ixneren.freenovelreader.databinding.ReaderDialogBookInputBindingImpl;
import com.ixneren.freenovelreader.databinding.ReaderHomeRecyclerItemBindingImpl;
import com.ixneren.freenovelreader.databinding.ReaderListItemBindingImpl;
import com.ixneren.freenovelreader.databinding.TestFragmentListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper; the library calls these overrides while
 * inflating or binding layouts. Every override is final and the class has no instance fields, so
 * any instance gives the same answers because all of them read the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as "not one of this module's layouts". The values run 1 to 47 in
   * alphabetical order of the layout names. The switch only needs them distinct and positive, so a
   * new layout can take 48 without renumbering the others.
   */
  private static final int LAYOUT_BASEFRAGMENTLIST = 1;

  private static final int LAYOUT_BASEITEMRECYCLER = 2;

  private static final int LAYOUT_DIALOGBASELAYOUT = 3;

  private static final int LAYOUT_DIALOGHINTLAYOUT = 4;

  private static final int LAYOUT_DIALOGRENAMELAYOUT = 5;

  private static final int LAYOUT_DIALOGSETAPPICON = 6;

  private static final int LAYOUT_DIALOGSETPASSWORD = 7;

  private static final int LAYOUT_DIALOGUNLOCKFUNCTION = 8;

  private static final int LAYOUT_EMPTYLAYOUT = 9;

  private static final int LAYOUT_EMPTYLISTLAYOUT = 10;

  private static final int LAYOUT_EMPTYNOVELLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTBOTTOMTAB = 12;

  private static final int LAYOUT_FRAGMENTCALCULATOR = 13;

  private static final int LAYOUT_FRAGMENTEXTERNALDIALOG = 14;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 15;

  private static final int LAYOUT_FRAGMENTMINE = 16;

  private static final int LAYOUT_FRAGMENTREADERBOOK = 17;

  private static final int LAYOUT_FRAGMENTREADERDETAIL = 18;

  private static final int LAYOUT_FRAGMENTREADERHOME = 19;

  private static final int LAYOUT_FRAGMENTREADERINPUT = 20;

  private static final int LAYOUT_FRAGMENTREADERINTRO = 21;

  private static final int LAYOUT_FRAGMENTREADERLIST = 22;

  private static final int LAYOUT_FRAGMENTREADERMINE = 23;

  private static final int LAYOUT_FRAGMENTSETLOGO = 24;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 25;

  private static final int LAYOUT_FRAGMENTSETPASSWORDEXPLAIN = 26;

  private static final int LAYOUT_FRAGMENTTABHOME = 27;

  private static final int LAYOUT_FRAGMENTTEST = 28;

  private static final int LAYOUT_FRAGMENTTESTTAB = 29;

  private static final int LAYOUT_FRAGMENTTESTTAB2 = 30;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 31;

  private static final int LAYOUT_FRAGMENTVIP = 32;

  private static final int LAYOUT_ITEMADEMPTY = 33;

  private static final int LAYOUT_ITEMDIALOGLOGO = 34;

  private static final int LAYOUT_ITEMGOOD = 35;

  private static final int LAYOUT_ITEMPRIVACYNOVEL = 36;

  private static final int LAYOUT_ITEMPRIVACYVIDEO = 37;

  private static final int LAYOUT_ITEMTEST = 38;

  /**
   * mine_item's index is the only one handled by both getDataBinder overloads, because its binding
   * class is built from an array of root views.
   */
  private static final int LAYOUT_MINEITEM = 39;

  private static final int LAYOUT_PRIVACYNOVELFRAGMENTLIST = 40;

  private static final int LAYOUT_PRIVACYVIDEOFRAGMENTLIST = 41;

  private static final int LAYOUT_READERACTIVITYSPLASH = 42;

  private static final int LAYOUT_READERADAPTERBOOKITEM = 43;

  private static final int LAYOUT_READERDIALOGBOOKINPUT = 44;

  private static final int LAYOUT_READERHOMERECYCLERITEM = 45;

  private static final int LAYOUT_READERLISTITEM = 46;

  /**
   * 47 is both the highest index and the number of layouts, the same figure used as the initial
   * capacity of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout needs four
   * matching edits: a constant, a put in the static block below, a case in getDataBinder and a tag
   * entry in InnerLayoutIdLookup. Without the case, getDataBinder checks the tag and then returns
   * null for that layout.
   */
  private static final int LAYOUT_TESTFRAGMENTLIST = 47;

  // Maps R.layout ids to the local layout indexes used by getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put keys on the resource id and stores the local index. SparseIntArray keeps its keys
    // sorted by numeric value, so the order of these calls does not affect lookups. The block runs
    // during class initialization, so the table is complete before any getDataBinder call can read
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_list, LAYOUT_BASEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_recycler, LAYOUT_BASEITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_layout, LAYOUT_DIALOGBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint_layout, LAYOUT_DIALOGHINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_layout, LAYOUT_DIALOGRENAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_app_icon, LAYOUT_DIALOGSETAPPICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_password, LAYOUT_DIALOGSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_function, LAYOUT_DIALOGUNLOCKFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_layout, LAYOUT_EMPTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_novel_layout, LAYOUT_EMPTYNOVELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_tab, LAYOUT_FRAGMENTBOTTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calculator, LAYOUT_FRAGMENTCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_external_dialog, LAYOUT_FRAGMENTEXTERNALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reader_book, LAYOUT_FRAGMENTREADERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reader_detail, LAYOUT_FRAGMENTREADERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reader_home, LAYOUT_FRAGMENTREADERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reader_input, LAYOUT_FRAGMENTREADERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reader_intro, LAYOUT_FRAGMENTREADERINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reader_list, LAYOUT_FRAGMENTREADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reader_mine, LAYOUT_FRAGMENTREADERMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_logo, LAYOUT_FRAGMENTSETLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_password_explain, LAYOUT_FRAGMENTSETPASSWORDEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_tab, LAYOUT_FRAGMENTTESTTAB);
    // fragment_test_tab2 has its own index 30 and its own binding class. Its tag differs from
    // fragment_test_tab's only by the "2", and getDataBinder compares whole strings, so neither
    // tag is accepted for the other layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_tab2, LAYOUT_FRAGMENTTESTTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_empty, LAYOUT_ITEMADEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_logo, LAYOUT_ITEMDIALOGLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_novel, LAYOUT_ITEMPRIVACYNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_video, LAYOUT_ITEMPRIVACYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item, LAYOUT_MINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_novel_fragment_list, LAYOUT_PRIVACYNOVELFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_video_fragment_list, LAYOUT_PRIVACYVIDEOFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_activity_splash, LAYOUT_READERACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_adapter_book_item, LAYOUT_READERADAPTERBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_dialog_book_input, LAYOUT_READERDIALOGBOOKINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_home_recycler_item, LAYOUT_READERHOMERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_list_item, LAYOUT_READERLISTITEM);
    // Last of 47 puts, one for each LAYOUT_ constant. A resource id put twice would keep only the
    // later index, so each layout must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_fragment_list, LAYOUT_TESTFRAGMENTLIST);
  }

  /**
   * Single-root lookup. It returns a new binding for a known layout with a correct tag, returns
   * null for a layout id not in the table, and throws for a known layout whose root view has a
   * missing or wrong tag. Example: R.layout.item_good maps to 35, the view's tag must equal
   * "layout/item_good_0", and the result is a new ItemGoodBindingImpl built over that view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table gets SparseIntArray's default of 0 here, because no index
    // was stored for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indexes belong to this module. A 0 skips the tag checks entirely and reaches
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of unlisted
      // layouts are never asked for a tag by this method.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a plain RuntimeException. This
      // happens before the switch, so no binding is constructed and no case-specific message is
      // produced.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with a fixed "layout/<name>_0" string,
      // construct that layout's binding on a match, and otherwise throw IllegalArgumentException
      // naming the layout and echoing the received tag. Each case either returns or throws, so no
      // case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_BASEFRAGMENTLIST: {
          // The string literal is the receiver of equals, so a tag that is not a String, or is the
          // tag of a different layout, is simply unequal and leads to the throw below rather than
          // a ClassCastException.
          if ("layout/base_fragment_list_0".equals(tag)) {
            return new BaseFragmentListBindingImpl(component, view);
          }
          // Concatenating the tag calls its toString, so the message shows whatever object was
          // actually found on the view.
          throw new IllegalArgumentException("The tag for base_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMRECYCLER: {
          if ("layout/base_item_recycler_0".equals(tag)) {
            return new BaseItemRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASELAYOUT: {
          if ("layout/dialog_base_layout_0".equals(tag)) {
            return new DialogBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTLAYOUT: {
          if ("layout/dialog_hint_layout_0".equals(tag)) {
            return new DialogHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAMELAYOUT: {
          if ("layout/dialog_rename_layout_0".equals(tag)) {
            return new DialogRenameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETAPPICON: {
          if ("layout/dialog_set_app_icon_0".equals(tag)) {
            return new DialogSetAppIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_app_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETPASSWORD: {
          if ("layout/dialog_set_password_0".equals(tag)) {
            return new DialogSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKFUNCTION: {
          if ("layout/dialog_unlock_function_0".equals(tag)) {
            return new DialogUnlockFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_function is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLISTLAYOUT: {
          if ("layout/empty_list_layout_0".equals(tag)) {
            return new EmptyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYNOVELLAYOUT: {
          if ("layout/empty_novel_layout_0".equals(tag)) {
            return new EmptyNovelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_novel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMTAB: {
          if ("layout/fragment_bottom_tab_0".equals(tag)) {
            return new FragmentBottomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALCULATOR: {
          if ("layout/fragment_calculator_0".equals(tag)) {
            return new FragmentCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTERNALDIALOG: {
          if ("layout/fragment_external_dialog_0".equals(tag)) {
            return new FragmentExternalDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_external_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADERBOOK: {
          if ("layout/fragment_reader_book_0".equals(tag)) {
            return new FragmentReaderBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reader_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADERDETAIL: {
          if ("layout/fragment_reader_detail_0".equals(tag)) {
            return new FragmentReaderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reader_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADERHOME: {
          if ("layout/fragment_reader_home_0".equals(tag)) {
            return new FragmentReaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reader_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADERINPUT: {
          if ("layout/fragment_reader_input_0".equals(tag)) {
            return new FragmentReaderInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reader_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADERINTRO: {
          if ("layout/fragment_reader_intro_0".equals(tag)) {
            return new FragmentReaderIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reader_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADERLIST: {
          if ("layout/fragment_reader_list_0".equals(tag)) {
            return new FragmentReaderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reader_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADERMINE: {
          if ("layout/fragment_reader_mine_0".equals(tag)) {
            return new FragmentReaderMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reader_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETLOGO: {
          if ("layout/fragment_set_logo_0".equals(tag)) {
            return new FragmentSetLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPASSWORD: {
          if ("layout/fragment_set_password_0".equals(tag)) {
            return new FragmentSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPASSWORDEXPLAIN: {
          if ("layout/fragment_set_password_explain_0".equals(tag)) {
            return new FragmentSetPasswordExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_password_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTTAB: {
          if ("layout/fragment_test_tab_0".equals(tag)) {
            return new FragmentTestTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTTAB2: {
          if ("layout/fragment_test_tab2_0".equals(tag)) {
            return new FragmentTestTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADEMPTY: {
          if ("layout/item_ad_empty_0".equals(tag)) {
            return new ItemAdEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGLOGO: {
          if ("layout/item_dialog_logo_0".equals(tag)) {
            return new ItemDialogLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIVACYNOVEL: {
          if ("layout/item_privacy_novel_0".equals(tag)) {
            return new ItemPrivacyNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privacy_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIVACYVIDEO: {
          if ("layout/item_privacy_video_0".equals(tag)) {
            return new ItemPrivacyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privacy_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        // mine_item's binding is built from a View[] even on this single-view path, so the lone
        // root view is wrapped in a one-element array. The same tag string is accepted here and in
        // the array overload below.
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYNOVELFRAGMENTLIST: {
          if ("layout/privacy_novel_fragment_list_0".equals(tag)) {
            return new PrivacyNovelFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_novel_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYVIDEOFRAGMENTLIST: {
          if ("layout/privacy_video_fragment_list_0".equals(tag)) {
            return new PrivacyVideoFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_video_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_READERACTIVITYSPLASH: {
          if ("layout/reader_activity_splash_0".equals(tag)) {
            return new ReaderActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_READERADAPTERBOOKITEM: {
          if ("layout/reader_adapter_book_item_0".equals(tag)) {
            return new ReaderAdapterBookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_adapter_book_item is invalid. Received: " + tag);
        }
        case  LAYOUT_READERDIALOGBOOKINPUT: {
          if ("layout/reader_dialog_book_input_0".equals(tag)) {
            return new ReaderDialogBookInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_dialog_book_input is invalid. Received: " + tag);
        }
        case  LAYOUT_READERHOMERECYCLERITEM: {
          if ("layout/reader_home_recycler_item_0".equals(tag)) {
            return new ReaderHomeRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_home_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_READERLISTITEM: {
          if ("layout/reader_list_item_0".equals(tag)) {
            return new ReaderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTFRAGMENTLIST: {
          if ("layout/test_fragment_list_0".equals(tag)) {
            return new TestFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_fragment_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are not in the table. It is also reached when an index has no
    // case, so null means this mapper produced no binding for the layout.
    return null;
  }

  /**
   * Multi-root lookup for bindings that take several root views. A null or empty array returns
   * null before any lookup. Otherwise only views[0] supplies the tag, and only mine_item has a
   * case, so every other known layout falls out of the switch and returns null even when its tag
   * is correct.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length before indexing keeps views[0] from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected. Tags on views[1] onward are not checked here, and
      // the whole array is passed to the binding constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As on the single-view path, a null tag on any known layout throws here. For example,
        // item_good with an untagged first view throws, even though a tagged one would only get
        // null from this overload.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    // Null here covers both an unknown layout id and a known layout with a correct tag but no
    // multi-root case.
    return null;
  }

  /**
   * Turns a tag such as "layout/item_good_0" back into R.layout.item_good, the reverse of the
   * check in getDataBinder. Null and unrecognized tags both give 0, so 0 means this mapper knows
   * no layout for the tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning early for null gives the same 0 as an unknown tag. It also avoids touching
    // InnerLayoutIdLookup, so that class is not initialized just to answer a null query.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The tag table
    // is therefore built on the first getLayoutId call with a non-null tag, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id; for example, 9 gives "item" and 23 gives
   * "viewModel". An id outside 0 to 23 gets SparseArray's default of null, which is returned
   * unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding eleven mappers: the library's base adapters mapper
   * first, then ten from other packages. Each call creates fresh instances, so one caller's
   * changes to the returned list are not seen by later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 equals the number of add calls below, so the list does not need
    // to grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // These mappers are written with fully qualified names because each class is named
    // DataBinderMapperImpl, the same simple name as this class, and Java cannot import a class
    // whose simple name matches the declaring class.
    result.add(new com.ahzy.base.DataBinderMapperImpl());
    result.add(new com.ahzy.common.DataBinderMapperImpl());
    result.add(new com.ahzy.qqlogin.DataBinderMapperImpl());
    result.add(new com.ahzy.statistics.DataBinderMapperImpl());
    result.add(new com.ahzy.topon.DataBinderMapperImpl());
    result.add(new com.ahzy.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.base.ahzy.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    result.add(new com.rainy.mvvm.databinding.DataBinderMapperImpl());
    result.add(new com.rainy.ui_view.DataBinderMapperImpl());
    return result;
  }

  // Binding variable ids to their names
  public static final class InnerBrLookup {
    /**
     * Ids 0 to 23 are dense and each maps to exactly one name, so the capacity of 24 equals the
     * entry count. Within this class the table is read only by convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 holds "_all" rather than a variable name. The remaining names follow in alphabetical
      // order, one id per name.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "descColor");
      sKeys.put(3, "detail");
      sKeys.put(4, "goneImage");
      sKeys.put(5, "goneRight");
      sKeys.put(6, "icon");
      sKeys.put(7, "imgRs");
      sKeys.put(8, "isGone");
      sKeys.put(9, "item");
      sKeys.put(10, "lineColor");
      sKeys.put(11, "loadMoreState");
      sKeys.put(12, "onClickBack");
      sKeys.put(13, "onClickCancel");
      sKeys.put(14, "onClickClose");
      sKeys.put(15, "onClickConfirm");
      sKeys.put(16, "onClickJump");
      sKeys.put(17, "onItemClickListener");
      sKeys.put(18, "page");
      sKeys.put(19, "position");
      sKeys.put(20, "title");
      sKeys.put(21, "titleColor");
      sKeys.put(22, "url");
      // 23 is the highest id, giving the 24 entries counted from 0.
      sKeys.put(23, "viewModel");
    }
  }

  // Layout tags to their R.layout ids
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, one for each layout
     * constant. HashMap rounds a capacity of 47 up to a 64-slot table with a resize threshold of
     * 48, so all 47 entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Every tag is "layout/" plus the layout name plus "_0". For example,
      // "layout/base_fragment_list_0" maps to R.layout.base_fragment_list, whose local index
      // through INTERNAL_LAYOUT_ID_LOOKUP is 1.
      sKeys.put("layout/base_fragment_list_0", com.ixneren.freenovelreader.R.layout.base_fragment_list);
      sKeys.put("layout/base_item_recycler_0", com.ixneren.freenovelreader.R.layout.base_item_recycler);
      sKeys.put("layout/dialog_base_layout_0", com.ixneren.freenovelreader.R.layout.dialog_base_layout);
      sKeys.put("layout/dialog_hint_layout_0", com.ixneren.freenovelreader.R.layout.dialog_hint_layout);
      sKeys.put("layout/dialog_rename_layout_0", com.ixneren.freenovelreader.R.layout.dialog_rename_layout);
      sKeys.put("layout/dialog_set_app_icon_0", com.ixneren.freenovelreader.R.layout.dialog_set_app_icon);
      sKeys.put("layout/dialog_set_password_0", com.ixneren.freenovelreader.R.layout.dialog_set_password);
      sKeys.put("layout/dialog_unlock_function_0", com.ixneren.freenovelreader.R.layout.dialog_unlock_function);
      sKeys.put("layout/empty_layout_0", com.ixneren.freenovelreader.R.layout.empty_layout);
      sKeys.put("layout/empty_list_layout_0", com.ixneren.freenovelreader.R.layout.empty_list_layout);
      sKeys.put("layout/empty_novel_layout_0", com.ixneren.freenovelreader.R.layout.empty_novel_layout);
      sKeys.put("layout/fragment_bottom_tab_0", com.ixneren.freenovelreader.R.layout.fragment_bottom_tab);
      sKeys.put("layout/fragment_calculator_0", com.ixneren.freenovelreader.R.layout.fragment_calculator);
      sKeys.put("layout/fragment_external_dialog_0", com.ixneren.freenovelreader.R.layout.fragment_external_dialog);
      sKeys.put("layout/fragment_home_page_0", com.ixneren.freenovelreader.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_mine_0", com.ixneren.freenovelreader.R.layout.fragment_mine);
      sKeys.put("layout/fragment_reader_book_0", com.ixneren.freenovelreader.R.layout.fragment_reader_book);
      sKeys.put("layout/fragment_reader_detail_0", com.ixneren.freenovelreader.R.layout.fragment_reader_detail);
      sKeys.put("layout/fragment_reader_home_0", com.ixneren.freenovelreader.R.layout.fragment_reader_home);
      sKeys.put("layout/fragment_reader_input_0", com.ixneren.freenovelreader.R.layout.fragment_reader_input);
      sKeys.put("layout/fragment_reader_intro_0", com.ixneren.freenovelreader.R.layout.fragment_reader_intro);
      sKeys.put("layout/fragment_reader_list_0", com.ixneren.freenovelreader.R.layout.fragment_reader_list);
      sKeys.put("layout/fragment_reader_mine_0", com.ixneren.freenovelreader.R.layout.fragment_reader_mine);
      sKeys.put("layout/fragment_set_logo_0", com.ixneren.freenovelreader.R.layout.fragment_set_logo);
      sKeys.put("layout/fragment_set_password_0", com.ixneren.freenovelreader.R.layout.fragment_set_password);
      sKeys.put("layout/fragment_set_password_explain_0", com.ixneren.freenovelreader.R.layout.fragment_set_password_explain);
      sKeys.put("layout/fragment_tab_home_0", com.ixneren.freenovelreader.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_test_0", com.ixneren.freenovelreader.R.layout.fragment_test);
      sKeys.put("layout/fragment_test_tab_0", com.ixneren.freenovelreader.R.layout.fragment_test_tab);
      sKeys.put("layout/fragment_test_tab2_0", com.ixneren.freenovelreader.R.layout.fragment_test_tab2);
      sKeys.put("layout/fragment_video_player_0", com.ixneren.freenovelreader.R.layout.fragment_video_player);
      sKeys.put("layout/fragment_vip_0", com.ixneren.freenovelreader.R.layout.fragment_vip);
      sKeys.put("layout/item_ad_empty_0", com.ixneren.freenovelreader.R.layout.item_ad_empty);
      sKeys.put("layout/item_dialog_logo_0", com.ixneren.freenovelreader.R.layout.item_dialog_logo);
      sKeys.put("layout/item_good_0", com.ixneren.freenovelreader.R.layout.item_good);
      sKeys.put("layout/item_privacy_novel_0", com.ixneren.freenovelreader.R.layout.item_privacy_novel);
      sKeys.put("layout/item_privacy_video_0", com.ixneren.freenovelreader.R.layout.item_privacy_video);
      sKeys.put("layout/item_test_0", com.ixneren.freenovelreader.R.layout.item_test);
      sKeys.put("layout/mine_item_0", com.ixneren.freenovelreader.R.layout.mine_item);
      sKeys.put("layout/privacy_novel_fragment_list_0", com.ixneren.freenovelreader.R.layout.privacy_novel_fragment_list);
      sKeys.put("layout/privacy_video_fragment_list_0", com.ixneren.freenovelreader.R.layout.privacy_video_fragment_list);
      sKeys.put("layout/reader_activity_splash_0", com.ixneren.freenovelreader.R.layout.reader_activity_splash);
      sKeys.put("layout/reader_adapter_book_item_0", com.ixneren.freenovelreader.R.layout.reader_adapter_book_item);
      sKeys.put("layout/reader_dialog_book_input_0", com.ixneren.freenovelreader.R.layout.reader_dialog_book_input);
      sKeys.put("layout/reader_home_recycler_item_0", com.ixneren.freenovelreader.R.layout.reader_home_recycler_item);
      sKeys.put("layout/reader_list_item_0", com.ixneren.freenovelreader.R.layout.reader_list_item);
      // A tag added here without an INTERNAL_LAYOUT_ID_LOOKUP entry and a getDataBinder case would
      // let getLayoutId resolve the layout while getDataBinder returns null for it.
      sKeys.put("layout/test_fragment_list_0", com.ixneren.freenovelreader.R.layout.test_fragment_list);
    }
  }
}
