/*
 * Resolves which binding class to build for an inflated layout within AndroidX data binding. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * and a switch on that number picks the binding class. The root view's tag must match the expected
 * "layout/<name>_0" string before that binding is built. The reverse lookup, from a tag string
 * back to a layout resource id, and the lookup from numeric binding property ids to names are
 * served by two nested holder classes whose tables fill on first use. Layouts absent from these
 * tables yield null or 0, and collectDependencies returns two further mappers.
 */
package com.jalnozo.app.hackersmp3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.databinding.ActHideBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ActIntroBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ActLockscreenBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ActLoginBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ActMainBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ActMigrationBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ActSettingBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.DialogAlertBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.DialogBottomBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.DialogCommonBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.DialogDownloadBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.DialogMpaddBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.DialogPlaySettingBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.FragFaqBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.FragFolderBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.FragMainBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.FragNoticeBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.FragPlayListBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.FragPlayerBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemBottomBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemCalendarBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemContentBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemContentEmptyBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemFolderBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemHideBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemMigrationBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemNaviMenuBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemPlayListBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemSkip2BindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ItemSkipBindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ViewHeader1BindingImpl;
import com.jalnozo.app.hackersmp3.databinding.ViewHeader2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * State is held only in static tables, filled once in static initializers and not written
 * afterwards in this class, so an instance carries nothing of its own and each method's result
 * depends only on its arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 32, one per layout, in character order of the layout names.
   * 0 is left unused because SparseIntArray.get yields 0 for a missing key, which getDataBinder
   * reads as "not one of these layouts".
   */
  private static final int LAYOUT_ACTHIDE = 1;

  private static final int LAYOUT_ACTINTRO = 2;

  private static final int LAYOUT_ACTLOCKSCREEN = 3;

  private static final int LAYOUT_ACTLOGIN = 4;

  private static final int LAYOUT_ACTMAIN = 5;

  private static final int LAYOUT_ACTMIGRATION = 6;

  private static final int LAYOUT_ACTSETTING = 7;

  private static final int LAYOUT_DIALOGALERT = 8;

  private static final int LAYOUT_DIALOGBOTTOM = 9;

  private static final int LAYOUT_DIALOGCOMMON = 10;

  private static final int LAYOUT_DIALOGDOWNLOAD = 11;

  private static final int LAYOUT_DIALOGMPADD = 12;

  private static final int LAYOUT_DIALOGPLAYSETTING = 13;

  private static final int LAYOUT_FRAGFAQ = 14;

  private static final int LAYOUT_FRAGFOLDER = 15;

  private static final int LAYOUT_FRAGMAIN = 16;

  private static final int LAYOUT_FRAGNOTICE = 17;

  private static final int LAYOUT_FRAGPLAYLIST = 18;

  private static final int LAYOUT_FRAGPLAYER = 19;

  private static final int LAYOUT_ITEMBOTTOM = 20;

  private static final int LAYOUT_ITEMCALENDAR = 21;

  private static final int LAYOUT_ITEMCONTENT = 22;

  private static final int LAYOUT_ITEMCONTENTEMPTY = 23;

  private static final int LAYOUT_ITEMFOLDER = 24;

  private static final int LAYOUT_ITEMHIDE = 25;

  private static final int LAYOUT_ITEMMIGRATION = 26;

  private static final int LAYOUT_ITEMNAVIMENU = 27;

  private static final int LAYOUT_ITEMPLAYLIST = 28;

  private static final int LAYOUT_ITEMSKIP = 29;

  private static final int LAYOUT_ITEMSKIP2 = 30;

  private static final int LAYOUT_VIEWHEADER1 = 31;

  private static final int LAYOUT_VIEWHEADER2 = 32;

  /**
   * Maps each R.layout resource id, an arbitrary large int, to its dense local number so the
   * switch in getDataBinder can branch on 1 to 32; the initial capacity of 32 equals the number of
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Class initialization fills this table before any static or instance method can read it, so
    // getDataBinder never sees it partly built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_hide, LAYOUT_ACTHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_intro, LAYOUT_ACTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_lockscreen, LAYOUT_ACTLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_migration, LAYOUT_ACTMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mpadd, LAYOUT_DIALOGMPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_play_setting, LAYOUT_DIALOGPLAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_faq, LAYOUT_FRAGFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_folder, LAYOUT_FRAGFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_main, LAYOUT_FRAGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_notice, LAYOUT_FRAGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_play_list, LAYOUT_FRAGPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_player, LAYOUT_FRAGPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom, LAYOUT_ITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content, LAYOUT_ITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_empty, LAYOUT_ITEMCONTENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hide, LAYOUT_ITEMHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_migration, LAYOUT_ITEMMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_navi_menu, LAYOUT_ITEMNAVIMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_list, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skip, LAYOUT_ITEMSKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skip2, LAYOUT_ITEMSKIP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header_1, LAYOUT_VIEWHEADER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header_2, LAYOUT_VIEWHEADER2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.act_main yields 5 and reaches the LAYOUT_ACTMAIN case, while a
    // resource id not put into the table yields 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged view throws a RuntimeException instead of returning null, so a layout id this
      // mapper knows never quietly yields no binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name prefixed by "layout/" and
      // followed by "_0". For anything else it throws IllegalArgumentException naming the layout
      // and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTHIDE: {
          // Calling equals on the literal lets the tag be of any type: an Integer tag or a string
          // such as "layout/act_hide_1" is simply unequal and falls through to the throw.
          if ("layout/act_hide_0".equals(tag)) {
            return new ActHideBindingImpl(component, view);
          }
          // No case falls out of the switch, because each either returns a binding or throws. The
          // final return null is therefore reached only for layouts absent from the table.
          throw new IllegalArgumentException("The tag for act_hide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINTRO: {
          if ("layout/act_intro_0".equals(tag)) {
            return new ActIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOCKSCREEN: {
          if ("layout/act_lockscreen_0".equals(tag)) {
            return new ActLockscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_lockscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGIN: {
          if ("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if ("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMIGRATION: {
          if ("layout/act_migration_0".equals(tag)) {
            return new ActMigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_migration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTING: {
          if ("layout/act_setting_0".equals(tag)) {
            return new ActSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOM: {
          if ("layout/dialog_bottom_0".equals(tag)) {
            return new DialogBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOAD: {
          if ("layout/dialog_download_0".equals(tag)) {
            return new DialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMPADD: {
          if ("layout/dialog_mpadd_0".equals(tag)) {
            return new DialogMpaddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mpadd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYSETTING: {
          if ("layout/dialog_play_setting_0".equals(tag)) {
            return new DialogPlaySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_play_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFAQ: {
          if ("layout/frag_faq_0".equals(tag)) {
            return new FragFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFOLDER: {
          if ("layout/frag_folder_0".equals(tag)) {
            return new FragFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_folder is invalid. Received: " + tag);
        }
        // Worked case: a view inflated from frag_main with tag "layout/frag_main_0" gets
        // LAYOUT_FRAGMAIN, 16, and a FragMainBindingImpl built around that view and the given
        // component.
        case  LAYOUT_FRAGMAIN: {
          if ("layout/frag_main_0".equals(tag)) {
            return new FragMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGNOTICE: {
          if ("layout/frag_notice_0".equals(tag)) {
            return new FragNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPLAYLIST: {
          if ("layout/frag_play_list_0".equals(tag)) {
            return new FragPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_play_list is invalid. Received: " + tag);
        }
        // The numbering keeps plain character order: frag_play_list, 18, comes before frag_player,
        // 19, since '_' sorts before 'e'.
        case  LAYOUT_FRAGPLAYER: {
          if ("layout/frag_player_0".equals(tag)) {
            return new FragPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOM: {
          if ("layout/item_bottom_0".equals(tag)) {
            return new ItemBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENT: {
          if ("layout/item_content_0".equals(tag)) {
            return new ItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
        // item_content and item_content_empty are separate layouts with separate local numbers, 22
        // and 23, and separate binding classes. A view tagged for one is rejected under the
        // other's case.
        case  LAYOUT_ITEMCONTENTEMPTY: {
          if ("layout/item_content_empty_0".equals(tag)) {
            return new ItemContentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDER: {
          if ("layout/item_folder_0".equals(tag)) {
            return new ItemFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHIDE: {
          if ("layout/item_hide_0".equals(tag)) {
            return new ItemHideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIGRATION: {
          if ("layout/item_migration_0".equals(tag)) {
            return new ItemMigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_migration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIMENU: {
          if ("layout/item_navi_menu_0".equals(tag)) {
            return new ItemNaviMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_play_list_0".equals(tag)) {
            return new ItemPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKIP: {
          if ("layout/item_skip_0".equals(tag)) {
            return new ItemSkipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skip is invalid. Received: " + tag);
        }
        // item_skip2 is a layout of its own at 30, not a second variant of item_skip at 29, and
        // its tag still ends in "_0" like every other layout here.
        case  LAYOUT_ITEMSKIP2: {
          if ("layout/item_skip2_0".equals(tag)) {
            return new ItemSkip2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skip2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADER1: {
          if ("layout/view_header_1_0".equals(tag)) {
            return new ViewHeader1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header_1 is invalid. Received: " + tag);
        }
        // LAYOUT_VIEWHEADER2, 32, is the highest local number and the last entry of the 32-entry
        // table.
        case  LAYOUT_VIEWHEADER2: {
          if ("layout/view_header_2_0".equals(tag)) {
            return new ViewHeader2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header_2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null here tells the
    // caller that this mapper has no binding for that layout, leaving the mappers from
    // collectDependencies to be asked.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. A null or empty array returns null
   * before any lookup; otherwise the layout id is looked up the same way as in the single-view
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the other roots in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view this method still
      // returns null. Only a missing tag on views[0] makes it throw.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout resource id, the inverse of the tag check
   * in getDataBinder; for example, "layout/frag_player_0" returns R.layout.frag_player.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, as does an unknown tag below, so 0 is the single "not found" value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing the null that HashMap.get gives
    // for an unknown key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding property id to its name by lookup in InnerBrLookup. For example, 12
   * gives "item" and 0 gives "_all". Any id outside 0 to 26 gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalnozo.app.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its HashMap is filled by its own static initializer the first time getLayoutId
   * reads sKeys, not when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the strings that each getDataBinder case compares against, so a layout
     * added in one place needs the same tag in the other. Capacity 32 matches the 32 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key is the layout name with a "layout/" prefix and a "_0" suffix, and maps to the
      // same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/act_hide_0", com.jalnozo.app.hackersmp3.R.layout.act_hide);
      sKeys.put("layout/act_intro_0", com.jalnozo.app.hackersmp3.R.layout.act_intro);
      sKeys.put("layout/act_lockscreen_0", com.jalnozo.app.hackersmp3.R.layout.act_lockscreen);
      sKeys.put("layout/act_login_0", com.jalnozo.app.hackersmp3.R.layout.act_login);
      sKeys.put("layout/act_main_0", com.jalnozo.app.hackersmp3.R.layout.act_main);
      sKeys.put("layout/act_migration_0", com.jalnozo.app.hackersmp3.R.layout.act_migration);
      sKeys.put("layout/act_setting_0", com.jalnozo.app.hackersmp3.R.layout.act_setting);
      sKeys.put("layout/dialog_alert_0", com.jalnozo.app.hackersmp3.R.layout.dialog_alert);
      sKeys.put("layout/dialog_bottom_0", com.jalnozo.app.hackersmp3.R.layout.dialog_bottom);
      sKeys.put("layout/dialog_common_0", com.jalnozo.app.hackersmp3.R.layout.dialog_common);
      sKeys.put("layout/dialog_download_0", com.jalnozo.app.hackersmp3.R.layout.dialog_download);
      sKeys.put("layout/dialog_mpadd_0", com.jalnozo.app.hackersmp3.R.layout.dialog_mpadd);
      sKeys.put("layout/dialog_play_setting_0", com.jalnozo.app.hackersmp3.R.layout.dialog_play_setting);
      sKeys.put("layout/frag_faq_0", com.jalnozo.app.hackersmp3.R.layout.frag_faq);
      sKeys.put("layout/frag_folder_0", com.jalnozo.app.hackersmp3.R.layout.frag_folder);
      sKeys.put("layout/frag_main_0", com.jalnozo.app.hackersmp3.R.layout.frag_main);
      sKeys.put("layout/frag_notice_0", com.jalnozo.app.hackersmp3.R.layout.frag_notice);
      sKeys.put("layout/frag_play_list_0", com.jalnozo.app.hackersmp3.R.layout.frag_play_list);
      sKeys.put("layout/frag_player_0", com.jalnozo.app.hackersmp3.R.layout.frag_player);
      sKeys.put("layout/item_bottom_0", com.jalnozo.app.hackersmp3.R.layout.item_bottom);
      sKeys.put("layout/item_calendar_0", com.jalnozo.app.hackersmp3.R.layout.item_calendar);
      sKeys.put("layout/item_content_0", com.jalnozo.app.hackersmp3.R.layout.item_content);
      sKeys.put("layout/item_content_empty_0", com.jalnozo.app.hackersmp3.R.layout.item_content_empty);
      sKeys.put("layout/item_folder_0", com.jalnozo.app.hackersmp3.R.layout.item_folder);
      sKeys.put("layout/item_hide_0", com.jalnozo.app.hackersmp3.R.layout.item_hide);
      sKeys.put("layout/item_migration_0", com.jalnozo.app.hackersmp3.R.layout.item_migration);
      sKeys.put("layout/item_navi_menu_0", com.jalnozo.app.hackersmp3.R.layout.item_navi_menu);
      sKeys.put("layout/item_play_list_0", com.jalnozo.app.hackersmp3.R.layout.item_play_list);
      sKeys.put("layout/item_skip_0", com.jalnozo.app.hackersmp3.R.layout.item_skip);
      sKeys.put("layout/item_skip2_0", com.jalnozo.app.hackersmp3.R.layout.item_skip2);
      sKeys.put("layout/view_header_1_0", com.jalnozo.app.hackersmp3.R.layout.view_header_1);
      sKeys.put("layout/view_header_2_0", com.jalnozo.app.hackersmp3.R.layout.view_header_2);
    }
  }

  /**
   * Holder for binding property names indexed by id. Like InnerLayoutIdLookup, it is initialized
   * on first access, here from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Ids are dense from 0 to 26, 27 entries in all, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is "_all"; the remaining names run in character order from id 1 up, uppercase before
      // lowercase, so "playVm" precedes "playerViewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "alertViewModel");
      sKeys.put(2, "content");
      sKeys.put(3, "data");
      sKeys.put(4, "folderVm");
      sKeys.put(5, "headerViewModel");
      sKeys.put(6, "info");
      sKeys.put(7, "isBottom");
      sKeys.put(8, "isDelete");
      sKeys.put(9, "isEdit");
      sKeys.put(10, "isHide");
      sKeys.put(11, "isPlayer");
      sKeys.put(12, "item");
      sKeys.put(13, "listVm");
      sKeys.put(14, "loginViewModel");
      sKeys.put(15, "loginVm");
      sKeys.put(16, "mainViewModel");
      sKeys.put(17, "mainVm");
      sKeys.put(18, "migrationVm");
      sKeys.put(19, "name");
      sKeys.put(20, "playVm");
      sKeys.put(21, "playerViewModel");
      sKeys.put(22, "pref");
      sKeys.put(23, "settingViewModel");
      sKeys.put(24, "speedVm");
      sKeys.put(25, "viewModel");
      sKeys.put(26, "wantVm");
    }
  }
}
