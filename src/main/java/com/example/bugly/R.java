package com.example.bugly;

public final class R {
    public static final class attr {
        public static final int font = 2130772559;
        public static final int fontProviderAuthority = 2130772552;
        public static final int fontProviderCerts = 2130772555;
        public static final int fontProviderFetchStrategy = 2130772556;
        public static final int fontProviderFetchTimeout = 2130772557;
        public static final int fontProviderPackage = 2130772553;
        public static final int fontProviderQuery = 2130772554;
        public static final int fontStyle = 2130772558;
        public static final int fontWeight = 2130772560;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131492865;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624093;
        public static final int notification_material_background_media_default_color = 2131624094;
        public static final int primary_text_default_material_dark = 2131624110;
        public static final int ripple_material_light = 2131624127;
        public static final int secondary_text_default_material_dark = 2131624128;
        public static final int secondary_text_default_material_light = 2131624129;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131361948;
        public static final int compat_button_inset_vertical_material = 2131361949;
        public static final int compat_button_padding_horizontal_material = 2131361950;
        public static final int compat_button_padding_vertical_material = 2131361951;
        public static final int compat_control_corner_material = 2131361952;
        public static final int notification_action_icon_size = 2131362076;
        public static final int notification_action_text_size = 2131362077;
        public static final int notification_big_circle_margin = 2131362078;
        public static final int notification_content_margin_start = 2131361820;
        public static final int notification_large_icon_height = 2131362079;
        public static final int notification_large_icon_width = 2131362080;
        public static final int notification_main_column_padding_top = 2131361821;
        public static final int notification_media_narrow_margin = 2131361822;
        public static final int notification_right_icon_size = 2131362081;
        public static final int notification_right_side_padding_top = 2131361818;
        public static final int notification_small_icon_background_padding = 2131362082;
        public static final int notification_small_icon_size_as_large = 2131362083;
        public static final int notification_subtext_size = 2131362084;
        public static final int notification_top_pad = 2131362085;
        public static final int notification_top_pad_large_text = 2131362086;
    }

    public static final class drawable {
        public static final int bg_bugly = 2130837596;
        public static final int notification_action_background = 2130837717;
        public static final int notification_bg = 2130837718;
        public static final int notification_bg_low = 2130837719;
        public static final int notification_bg_low_normal = 2130837720;
        public static final int notification_bg_low_pressed = 2130837721;
        public static final int notification_bg_normal = 2130837722;
        public static final int notification_bg_normal_pressed = 2130837723;
        public static final int notification_icon_background = 2130837724;
        public static final int notification_template_icon_bg = 2130837810;
        public static final int notification_template_icon_low_bg = 2130837811;
        public static final int notification_tile_bg = 2130837725;
        public static final int notify_panel_notification_icon_bg = 2130837726;
    }

    public static final class id {
        public static final int action0 = 2131755835;
        public static final int action_container = 2131755832;
        public static final int action_divider = 2131755839;
        public static final int action_image = 2131755833;
        public static final int action_text = 2131755834;
        public static final int actions = 2131755848;
        public static final int async = 2131755172;
        public static final int beta_cancel_button = 2131755969;
        public static final int beta_confirm_button = 2131755970;
        public static final int beta_title = 2131755966;
        public static final int beta_upgrade_feature = 2131755968;
        public static final int beta_upgrade_info = 2131755971;
        public static final int blocking = 2131755173;
        public static final int cancel_action = 2131755836;
        public static final int chronometer = 2131755844;
        public static final int divider = 2131755967;
        public static final int end_padder = 2131755850;
        public static final int forever = 2131755174;
        public static final int icon = 2131755237;
        public static final int icon_group = 2131755849;
        public static final int info = 2131755845;
        public static final int italic = 2131755175;
        public static final int line1 = 2131755043;
        public static final int line3 = 2131755044;
        public static final int media_actions = 2131755838;
        public static final int normal = 2131755106;
        public static final int notification_background = 2131755846;
        public static final int notification_main_column = 2131755841;
        public static final int notification_main_column_container = 2131755840;
        public static final int right_icon = 2131755847;
        public static final int right_side = 2131755842;
        public static final int status_bar_latest_event_content = 2131755837;
        public static final int text = 2131755064;
        public static final int text2 = 2131755065;
        public static final int time = 2131755843;
        public static final int title = 2131755069;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131558406;
        public static final int status_bar_notification_info_maxnum = 2131558410;
    }

    public static final class layout {
        public static final int notification_action = 2130968823;
        public static final int notification_action_tombstone = 2130968824;
        public static final int notification_media_action = 2130968825;
        public static final int notification_media_cancel_action = 2130968826;
        public static final int notification_template_big_media = 2130968827;
        public static final int notification_template_big_media_custom = 2130968828;
        public static final int notification_template_big_media_narrow = 2130968829;
        public static final int notification_template_big_media_narrow_custom = 2130968830;
        public static final int notification_template_custom_big = 2130968831;
        public static final int notification_template_icon_group = 2130968832;
        public static final int notification_template_lines_media = 2130968833;
        public static final int notification_template_media = 2130968834;
        public static final int notification_template_media_custom = 2130968835;
        public static final int notification_template_part_chronometer = 2130968836;
        public static final int notification_template_part_time = 2130968837;
        public static final int upgrade_dialog = 2130968878;
    }

    public static final class string {
        public static final int app_name = 2131296394;
        public static final int status_bar_notification_info_overflow = 2131296276;
        public static final int strNetworkTipsCancelBtn = 2131296329;
        public static final int strNetworkTipsConfirmBtn = 2131296330;
        public static final int strNetworkTipsMessage = 2131296331;
        public static final int strNetworkTipsTitle = 2131296332;
        public static final int strNotificationClickToContinue = 2131296333;
        public static final int strNotificationClickToInstall = 2131296334;
        public static final int strNotificationClickToRetry = 2131296335;
        public static final int strNotificationClickToView = 2131296336;
        public static final int strNotificationDownloadError = 2131296337;
        public static final int strNotificationDownloadSucc = 2131296338;
        public static final int strNotificationDownloading = 2131296339;
        public static final int strNotificationHaveNewVersion = 2131296340;
        public static final int strToastCheckUpgradeError = 2131296341;
        public static final int strToastCheckingUpgrade = 2131296342;
        public static final int strToastYourAreTheLatestVersion = 2131296343;
        public static final int strUpgradeDialogCancelBtn = 2131296344;
        public static final int strUpgradeDialogContinueBtn = 2131296345;
        public static final int strUpgradeDialogFeatureLabel = 2131296346;
        public static final int strUpgradeDialogFileSizeLabel = 2131296347;
        public static final int strUpgradeDialogInstallBtn = 2131296348;
        public static final int strUpgradeDialogRetryBtn = 2131296349;
        public static final int strUpgradeDialogUpdateTimeLabel = 2131296350;
        public static final int strUpgradeDialogUpgradeBtn = 2131296351;
        public static final int strUpgradeDialogVersionLabel = 2131296352;
    }

    public static final class styleable {
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamily = {2130772552, 2130772553, 2130772554, 2130772555, 2130772556, 2130772557};
        public static final int[] FontFamilyFont = {2130772558, 2130772559, 2130772560};
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131427477;
        public static final int TextAppearance_Compat_Notification_Info = 2131427478;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427479;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427652;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427653;
        public static final int TextAppearance_Compat_Notification_Media = 2131427480;
        public static final int TextAppearance_Compat_Notification_Time = 2131427481;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427482;
        public static final int TextAppearance_Compat_Notification_Title = 2131427483;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427484;
        public static final int Widget_Compat_NotificationActionContainer = 2131427485;
        public static final int Widget_Compat_NotificationActionText = 2131427486;
    }

    public static final class xml {
        public static final int provider_paths = 2131165187;
    }
}
