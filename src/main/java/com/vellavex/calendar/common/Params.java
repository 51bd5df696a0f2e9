/*
 * Constants and shared static slots for the app. APPLICATION holds URLs, file paths, and the
 * activity, context and database helper that other classes read, such as MHandler. MESSAGE holds
 * Handler codes grouped by thousands per category, as its Javadoc lists. STATE holds network-type
 * codes.
 */
package com.vellavex.calendar.common;

import android.app.Activity;
import android.content.Context;

import com.vellavex.calendar.util.DatabaseUtil;

import java.io.File;

public class Params {
	
	
	/**
	 * 信息交流
	 */
	public static final class APPLICATION {
		/**
		 * 动态的屏幕尺寸，根据机型适应
		 */
		public static int SCREENWIDTH = 0, SCREENHEIGHT = 0;
		// domain
		public static final String DOMAIN_NAME = "https://www.calendar-vendor.example/";
		/**
		 * The version-file URL is formed by appending a fixed path to DOMAIN_NAME.
		 */
		public static final String PACKAGE_NAME = "com.vellavex.calendar";
		// version file url
		public static final String URL_VERSION = DOMAIN_NAME + "/product/Android/MongolianCalendar/version.txt";
		// apkname
		public static final String MONGOLIAN_MUSIC_APK = File.separator + "SampleMsms.apk";
		/**
		 * Both path parts begin with File.separator, so joining them gives
		 * "/SampleMsms_data_root/SampleMsms.apk" on Android.
		 */
		public static final String MONGOLIAN_MUSIC_ROOT = File.separator
				+ "SampleMsms_data_root";
		// the activity
		public static Activity activity;

		/**
		 * Mutable static slot that must be set before MHandler handles version_start_install,
		 * which starts the installer through it.
		 */
		public static Context context;
		
		/**
		 * Static slot for the shared DatabaseUtil; nothing in this class assigns it.
		 */
		public static DatabaseUtil dbUtil;
	}
	
	/**
	 * 异步消息分发对象<br>
	 * --------------<br>
	 * 1. 消息线程启动 1*** <br>
	 * 2. 消息线程超时 2*** <br>
	 * 3. SD卡信息 3*** <br>
	 * 4. 录音 4*** <br>
	 * 5. 页面数据加载信息 5*** <br>
	 * 6. 下载 6***<br>
	 */
	public static final class MESSAGE {
		/**
		 * 有新版本
		 */
		public static final int version_find = 1000;

		public static final int version_start_download = 1001;

		public static final int version_start_install = 1002;
		/**
		 * 退出控件线程监听开始开始
		 */
		public static final int exit_thread_start = 2000;
		/**
		 * 退出控件线程监听开始（超时）
		 */
		public static final int exit_thread_timeout = 2001;
		/**
		 * 退出控件线程监听中（用户可选是否继续等待）
		 */
		public static final int exit_thread_comfirm = 2002;
		/**
		 * 退出控件线程监听关闭（向线程监听发送关闭事件）
		 */
		public static final int exit_thread_commit = 2003;
		/**
		 * 当前线程中无SD卡
		 */
		public static final int sd_cart_nothing = 3000;
		/**
		 * SD卡中无可用空间！
		 */
		public static final int sd_cart_out_of_space = 3001;
		/**
		 * 开始录音
		 */
		public static final int singer_record_start = 4000;
		/**
		 * 录音结束
		 */
		public static final int singer_record_end = 4001;

		/**
		 * 下载进度
		 */
		public static final int download_progress_int = 6000;
		/**
		 * 下载结束
		 */
		public static final int download_finish = 6001;
		
		/**
		 * Falls in the 5*** page-data-loading group even though it is declared after the 6***
		 * download codes.
		 */
		public static final int detail_view_down = 5000;

		
	}
	/**
	 * 无线WIFI设置状态
	 */
	public static class STATE {
		/**
		 * -1 means no network, and the connected types take 0, 1 and 2.
		 */
		public static final int NETWORK_NOT = -1;
		public static final int NETWORK_GPRS = 0;
		public static final int NETWORK_G3 = 1;
		public static final int NETWORK_WIFI = 2;
	}
}
