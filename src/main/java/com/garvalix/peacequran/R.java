package com.garvalix.peacequran;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int bg_main=0x7f020001;
        public static final int bg_searchbar=0x7f020002;
        public static final int bg_tabbar=0x7f020003;
        public static final int clalendar_google=0x7f020004;
        public static final int clalendar_hijri=0x7f020005;
        public static final int eiduladha_qurban=0x7f020006;
        public static final int home_azan=0x7f020007;
        public static final int home_live=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int ic_menu_search=0x7f02000a;
        public static final int icon_search=0x7f02000b;
        public static final int icon_tabbar_quran=0x7f02000c;
        public static final int img_arrow=0x7f02000d;
        public static final int img_qiblah_background=0x7f02000e;
        public static final int photothumb=0x7f02000f;
        public static final int qiblah_compass=0x7f020010;
        public static final int quran=0x7f020011;
        public static final int quran_mp3=0x7f020012;
        public static final int quran_mp4=0x7f020013;
        public static final int quran_read=0x7f020014;
        public static final int sahih_bukhari=0x7f020015;
        public static final int sahih_muslim=0x7f020016;
        public static final int splash_screen2_bg=0x7f020017;
        public static final int splash_screen_logo=0x7f020018;
        public static final int text_input_search=0x7f020019;
    }
    public static final class id {
        public static final int Arabic=0x7f0a0032;
        public static final int Bangla=0x7f0a003c;
        public static final int BukhariSearch=0x7f0a0047;
        public static final int Compass1=0x7f0a0003;
        public static final int HadeesText=0x7f0a002a;
        public static final int Indonesian=0x7f0a003b;
        public static final int JuzListView=0x7f0a0008;
        public static final int JuzuName=0x7f0a0006;
        public static final int Keyword=0x7f0a0015;
        public static final int Languages=0x7f0a0046;
        public static final int Malay=0x7f0a0039;
        public static final int Muhsin=0x7f0a0034;
        public static final int MuslimListView=0x7f0a000b;
        public static final int MuslimSearch=0x7f0a003f;
        public static final int Pickthall=0x7f0a0035;
        public static final int SahiListView=0x7f0a000c;
        public static final int Sahi_Inter=0x7f0a0033;
        public static final int Shakir=0x7f0a0037;
        public static final int SurahListView=0x7f0a000e;
        public static final int SurahName=0x7f0a000d;
        public static final int Tamil=0x7f0a003a;
        public static final int Translation=0x7f0a0045;
        public static final int Urdu=0x7f0a0038;
        public static final int Yusuf=0x7f0a0036;
        public static final int action_settings=0x7f0a003d;
        public static final int ayat_number=0x7f0a0031;
        public static final int back=0x7f0a003e;
        public static final int button1=0x7f0a000a;
        public static final int button2=0x7f0a0026;
        public static final int buttonBackspace=0x7f0a0018;
        public static final int buttonBackspace1=0x7f0a001b;
        public static final int buttonClear=0x7f0a0017;
        public static final int cancel=0x7f0a0029;
        public static final int compass=0x7f0a001a;
        public static final int compassImage=0x7f0a0004;
        public static final int contents=0x7f0a002c;
        public static final int descriptn=0x7f0a002d;
        public static final int googleC=0x7f0a0023;
        public static final int hijri=0x7f0a0022;
        public static final int imageView1=0x7f0a0005;
        public static final int item1=0x7f0a0048;
        public static final int item11=0x7f0a0040;
        public static final int item2=0x7f0a0049;
        public static final int item22=0x7f0a0041;
        public static final int item3=0x7f0a004a;
        public static final int item33=0x7f0a0042;
        public static final int item4=0x7f0a004b;
        public static final int item44=0x7f0a0044;
        public static final int item5=0x7f0a004c;
        public static final int item55=0x7f0a0043;
        public static final int label=0x7f0a002f;
        public static final int layout=0x7f0a0007;
        public static final int linearLayoutH3=0x7f0a0016;
        public static final int linearLayoutH4=0x7f0a0019;
        public static final int linearLayoutH5=0x7f0a001d;
        public static final int linearLayoutH6=0x7f0a0021;
        public static final int listView1=0x7f0a0002;
        public static final int listView2=0x7f0a000f;
        public static final int listView3=0x7f0a0013;
        public static final int listView4=0x7f0a0014;
        public static final int live=0x7f0a0020;
        public static final int loading=0x7f0a0011;
        public static final int mpp3=0x7f0a001e;
        public static final int mpp4=0x7f0a001f;
        public static final int ok=0x7f0a0028;
        public static final int pager=0x7f0a0000;
        public static final int progressBar1=0x7f0a002b;
        public static final int progressbar_loading=0x7f0a0001;
        public static final int qurbani=0x7f0a0024;
        public static final int readQuran=0x7f0a001c;
        public static final int search=0x7f0a0009;
        public static final int text=0x7f0a0027;
        public static final int textView1=0x7f0a002e;
        public static final int txtPrayerTimes=0x7f0a0025;
        public static final int value=0x7f0a0030;
        public static final int webview=0x7f0a0010;
        public static final int webview1=0x7f0a0012;
    }
    public static final class layout {
        public static final int activity_al__quran=0x7f030000;
        public static final int activity_bookmark=0x7f030001;
        public static final int activity_compass=0x7f030002;
        public static final int activity_display_juz=0x7f030003;
        public static final int activity_display_muslim=0x7f030004;
        public static final int activity_display_sahi=0x7f030005;
        public static final int activity_display_surah=0x7f030006;
        public static final int activity_juz=0x7f030007;
        public static final int activity_mp3=0x7f030008;
        public static final int activity_mp4=0x7f030009;
        public static final int activity_sahi__bukhari=0x7f03000a;
        public static final int activity_sahi__muslim=0x7f03000b;
        public static final int activity_search_=0x7f03000c;
        public static final int activity_splash_screen=0x7f03000d;
        public static final int activity_surah=0x7f03000e;
        public static final int activity_welcome_page=0x7f03000f;
        public static final int advance_search=0x7f030010;
        public static final int azan=0x7f030011;
        public static final int custom_dialog=0x7f030012;
        public static final int hadees_text=0x7f030013;
        public static final int loading_layout=0x7f030014;
        public static final int search_layout=0x7f030015;
        public static final int surah_description=0x7f030016;
        public static final int translations_language=0x7f030017;
    }
    public static final class menu {
        public static final int al__quran=0x7f090000;
        public static final int azan=0x7f090001;
        public static final int bookmark=0x7f090002;
        public static final int compass=0x7f090003;
        public static final int display_juz=0x7f090004;
        public static final int display_muslim=0x7f090005;
        public static final int display_sahi=0x7f090006;
        public static final int display_surah=0x7f090007;
        public static final int juz=0x7f090008;
        public static final int main=0x7f090009;
        public static final int mp3=0x7f09000a;
        public static final int mp4=0x7f09000b;
        public static final int options_menu=0x7f09000c;
        public static final int sahi__bukhari=0x7f09000d;
        public static final int sahi__muslim=0x7f09000e;
        public static final int search_=0x7f09000f;
        public static final int serachbutton=0x7f090010;
        public static final int splash_screen=0x7f090011;
        public static final int surah=0x7f090012;
        public static final int welcome_page=0x7f090013;
    }
    public static final class raw {
        public static final int madina=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int hello_world=0x7f080002;
        public static final int title_activity_al__quran=0x7f080003;
        public static final int title_activity_azan=0x7f080011;
        public static final int title_activity_bookmark=0x7f080013;
        public static final int title_activity_compass=0x7f080010;
        public static final int title_activity_display_juz=0x7f080007;
        public static final int title_activity_display_muslim=0x7f08000d;
        public static final int title_activity_display_sahi=0x7f08000c;
        public static final int title_activity_display_surah=0x7f080006;
        public static final int title_activity_juz=0x7f080005;
        public static final int title_activity_main=0x7f08000b;
        public static final int title_activity_mp3=0x7f080008;
        public static final int title_activity_mp4=0x7f08000f;
        public static final int title_activity_sahi__bukhari=0x7f08000a;
        public static final int title_activity_sahi__muslim=0x7f080009;
        public static final int title_activity_search_=0x7f08000e;
        public static final int title_activity_splash_screen=0x7f080012;
        public static final int title_activity_surah=0x7f080004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060008;
        /**  Application theme.         */
        public static final int AppTheme=0x7f060009;
        public static final int ButtonStyle=0x7f060002;
        public static final int ButtonStyleLand=0x7f060003;
        public static final int CustomActionBarTheme=0x7f06000a;
        public static final int Languages=0x7f060005;
        public static final int LayoutStyle=0x7f060004;
        public static final int ListStyle1=0x7f060000;
        public static final int ListStyle2=0x7f060001;
        public static final int MyActionBar=0x7f06000b;
        public static final int Translations=0x7f060006;
        public static final int welcomeLayout1=0x7f060007;
    }
    public static final class xml {
        public static final int searchable=0x7f040000;
    }
}
