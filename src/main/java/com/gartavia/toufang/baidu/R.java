package com.gartavia.toufang.baidu;

public final class R {

	private R() {
	}

	/**
	 * Declared attr Id.
	 **/
	public static final class attr {

		private attr() {
		}

		public static final int juhe_alpha = 0x7f010002;

		public static final int juhe_centered = 0x7f010003;

		public static final int juhe_color = 0x7f010004;

		public static final int juhe_framerate = 0x7f010005;

		public static final int juhe_rippleDuration = 0x7f010006;

		public static final int juhe_zoomDuration = 0x7f010007;

	}
	/**
	 * Declared drawable Id.
	 **/
	public static final class drawable {

		private drawable() {
		}

		public static final int juhe_bg = 0x7f04002b;

		public static final int juhe_close = 0x7f04002e;

		public static final int juhe_close_1 = 0x7f04002f;

		public static final int juhe_shape_corner = 0x7f040030;

		public static final int juhe_shape_corner_down = 0x7f040031;

		public static final int juhe_shape_corner_down_left = 0x7f040032;

		public static final int juhe_shape_corner_down_right = 0x7f040033;

		public static final int juhe_shape_corner_up = 0x7f040034;

		public static final int juhe_update_close = 0x7f040035;

		public static final int juhe_update_submit = 0x7f040036;

		public static final int juhe_webtitle = 0x7f040037;

	}
	/**
	 * Declared id Id.
	 **/
	public static final class id {

		private id() {
		}

		public static final int juhe_age_fit_close = 0x7f0500c4;

		public static final int juhe_age_fit_webview = 0x7f0500c5;

		public static final int juhe_age_tips_iv = 0x7f0500c6;

		public static final int juhe_dialog_content = 0x7f0500c7;

		public static final int juhe_dialog_message = 0x7f0500c8;

		public static final int juhe_dialog_negative_tv = 0x7f0500c9;

		public static final int juhe_dialog_positive_tv = 0x7f0500ca;

		public static final int juhe_dialog_title = 0x7f0500cb;

		public static final int juhe_notice_close = 0x7f0500cc;

		public static final int juhe_notice_content = 0x7f0500cd;

		public static final int juhe_notice_scroll = 0x7f0500ce;

		public static final int juhe_notice_title = 0x7f0500cf;

		public static final int juhe_privacy_agree_bt = 0x7f0500d0;

		public static final int juhe_privacy_agree_text = 0x7f0500d3;

		public static final int juhe_privacy_cancel_bt = 0x7f0500d4;

		public static final int juhe_privacy_content = 0x7f0500d5;

		public static final int juhe_privacy_scrollview = 0x7f0500d6;

		public static final int juhe_privacy_title = 0x7f0500d7;

		public static final int juhe_splash_imageview = 0x7f0500d8;

		public static final int juhe_update_bt_close = 0x7f0500d9;

		public static final int juhe_update_content = 0x7f0500da;

		public static final int juhe_update_scroll = 0x7f0500db;

		public static final int juhe_update_submit_bt = 0x7f0500dc;

		public static final int juhe_update_title = 0x7f0500dd;

		public static final int juhe_webview = 0x7f0500de;

		public static final int juhe_webview_bt_close = 0x7f0500df;

		public static final int juhe_webview_title = 0x7f0500e0;

	}
	/**
	 * Declared layout Id.
	 **/
	public static final class layout {

		private layout() {
		}

		public static final int juhe_age_tips_dialog = 0x7f06001a;

		public static final int juhe_age_tips_view = 0x7f06001b;

		public static final int juhe_dialog = 0x7f06001c;

		public static final int juhe_privacy = 0x7f06001d;

		public static final int juhe_shownotice = 0x7f06001e;

		public static final int juhe_splash = 0x7f06001f;

		public static final int juhe_update = 0x7f060020;

		public static final int juhe_webview = 0x7f060021;

	}
	/**
	 * Declared string Id.
	 **/
	public static final class string {

		private string() {
		}

		public static final int juhe_agefit_know = 0x7f080045;

		public static final int juhe_appsecret_error = 0x7f080046;

		public static final int juhe_bt_update = 0x7f080047;

		public static final int juhe_check_splash = 0x7f080048;

		public static final int juhe_china_dianxin = 0x7f080049;

		public static final int juhe_china_liantong = 0x7f08004a;

		public static final int juhe_china_yidong = 0x7f08004b;

		public static final int juhe_fcm_msg1 = 0x7f08004c;

		public static final int juhe_fcm_msg2 = 0x7f08004d;

		public static final int juhe_fcm_str1 = 0x7f08004e;

		public static final int juhe_fcm_str2 = 0x7f08004f;

		public static final int juhe_fcm_str3 = 0x7f080050;

		public static final int juhe_fcm_str4 = 0x7f080051;

		public static final int juhe_fcm_str5 = 0x7f080052;

		public static final int juhe_fcm_str6 = 0x7f080053;

		public static final int juhe_fcm_str7 = 0x7f080054;

		public static final int juhe_install_alipay = 0x7f080055;

		public static final int juhe_install_now = 0x7f080056;

		public static final int juhe_install_weixin = 0x7f080057;

		public static final int juhe_net_confirm = 0x7f080058;

		public static final int juhe_net_msg = 0x7f080059;

		public static final int juhe_net_title = 0x7f08005a;

		public static final int juhe_network_weak = 0x7f08005b;

		public static final int juhe_pay_fail = 0x7f08005c;

		public static final int juhe_pay_success = 0x7f08005d;

		public static final int juhe_privacy_agree = 0x7f08005e;

		public static final int juhe_privacy_agree_text = 0x7f08005f;

		public static final int juhe_privacy_cancel = 0x7f080060;

		public static final int juhe_privacy_confirm_again = 0x7f080061;

		public static final int juhe_privacy_goto_setting = 0x7f080063;

		public static final int juhe_privacy_quit = 0x7f080065;

		public static final int juhe_privacy_tishi = 0x7f080066;

		public static final int juhe_privacy_title = 0x7f080067;

		public static final int juhe_privacy_warn = 0x7f080068;

		public static final int juhe_privacy_warn_msg = 0x7f080069;

		public static final int juhe_recharge_name = 0x7f08006a;

		public static final int juhe_str_cancel = 0x7f08006b;

		public static final int juhe_str_confirm = 0x7f08006c;

		public static final int juhe_str_warning = 0x7f08006d;

		public static final int juhe_warning_nopemission = 0x7f08006e;

		public static final int juhe_warning_tip1 = 0x7f08006f;

	}
	/**
	 * Declared style Id.
	 **/
	public static final class style {

		private style() {
		}

		public static final int JuHe_AgeTips_Dialog = 0x7f090006;

		public static final int JuHe_Dialog = 0x7f090007;

	}
}
