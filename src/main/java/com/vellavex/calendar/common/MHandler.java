/*
 * A single Handler for the whole process, created lazily by whichever static getter runs first;
 * once it exists, a Looper passed later is ignored. handleMessage dispatches on Params.MESSAGE
 * codes. A found version calls doNewVersionUpdate on APPLICATION.activity, which must therefore be
 * a DefaultView. A start-install code opens the package installer on the APK file. A missing SD
 * card shows an alert.
 */
package com.vellavex.calendar.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vellavex.calendar.common.Params.APPLICATION;
import com.vellavex.calendar.updateapp.DefaultView;
import com.vellavex.calendar.util.AlertUtil;

import java.io.File;

/**
 * 处理mongolian music类专用的Handler
 */
public class MHandler extends Handler {
	
	/**
	 * The shared instance; each getter and getMessage fills it on first use.
	 */
	private static MHandler handler = null;
	
	/**
	 * 消息的分发
	 */
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
			case Params.MESSAGE.version_find :
				System.out.print("发现新版本");
				((DefaultView)APPLICATION.activity).doNewVersionUpdate();
				break;
			case Params.MESSAGE.version_start_install :
				// The file path is root plus APK name, i.e. "/SampleMsms_data_root/SampleMsms.apk"
				// where the separator is "/", and it is started through APPLICATION.context.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(
						APPLICATION.MONGOLIAN_MUSIC_ROOT
								+ APPLICATION.MONGOLIAN_MUSIC_APK)),
						"application/vnd.android.package-archive");
				APPLICATION.context.startActivity(intent);
				break;
			case Params.MESSAGE.sd_cart_nothing :
				AlertUtil.show("请插入SD卡!");
				break;
			default :
				break;
		}
	}
	
	public static MHandler getHandler() {
		if(null == handler) {
			handler = new MHandler();
		}
		return handler;
	}
	
	public static MHandler getHandler(Looper looper) {
		if(null == handler) {
			handler = new MHandler(looper);
		}
		return handler;
	}
	
	/**
	 * The returned Message targets the singleton; the caller sets what and sends it.
	 */
	public static Message getMessage() {
		if(null == handler) {
			handler = new MHandler();
		}
		return handler.obtainMessage();
		
	}
	
	public static Message getMessage(Looper looper) {
		if(null == handler) {
			handler = new MHandler(looper);
		}
		return handler.obtainMessage();
		
	}
	
	/**
	 * With no Looper given, the handler binds to the main looper, so messages run on the UI
	 * thread.
	 */
	private MHandler() {
		super(Looper.getMainLooper());
	}
	private MHandler(Looper looper) {
		super(looper);
	}
}
