/*
 * Holds a requested ad width and height in pixels and converts them to device pixels on demand,
 * using the screen density and screen width from DisplayInfo. A width of -1 means full screen
 * width, and a height of -2 means a height derived from the resized width at a 320:50 ratio, as
 * FLUID uses. For -2, resizeHeight calls resizeWidth, so that one call updates both cached resized
 * fields.
 */
package net.youmi.android.banner;

import android.content.Context;

import net.youmi.android.util.system.DisplayInfo;

/**
 * 广告尺寸，在不同分辨率的手机上，SDK会根据当前手机自动缩放广告的宽和高
 */
public final class AdSize {
	
	/**
	 * 标准横幅468x60，会根据当前手机自动缩放
	 */
	public final static AdSize FULL_BANNER = new AdSize(468, 60);
	/**
	 * 标准横幅728x90，会根据当前手机自动缩放
	 */
	public final static AdSize LEADERBOARD = new AdSize(728, 90);
	/**
	 * 尺寸300x250，会根据当前手机自动缩放
	 */
	public final static AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
	/**
	 * 标准横幅320x50，会根据当前手机自动缩放
	 */
	public final static AdSize BANNER = new AdSize(320, 50);
	
	/**
	 * 全屏宽度自适应的 Banner，相关赋值常量， width：-1， height：-2（固定比例）
	 */
	public final static AdSize FLUID = new AdSize(-1, -2);
	
	private int width = -1;
	private int height = -1;
	private int resizedWidth = 0;
	private int resizedHeight = 0;
	
	/**
	 * 根据像素值来构建广告尺寸
	 * 
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 */
	public AdSize(int width, int height) {
		super();
		this.width = width;
		this.height = height;
	}
	
	/**
	 * 获取广告高度
	 */
	public final int getAdHeight() {
		return this.height;
	}
	
	/**
	 * 获取广告宽度
	 */
	public final int getAdWidth() {
		return width;
	}
	
	/**
	 * 根据当前手机调整广告高度
	 * 
	 * @param context
	 * @return 缩放后的高度
	 */
	public final int resizeHeight(Context context) {
		DisplayInfo displayHelper = DisplayInfo.getInstance(context);
		
		// A height of -1 gives 0. For -2 the height follows the width at 50/320 with integer
		// division, so a 1080-pixel screen width gives 1080*50/320 = 168.
		if (height == -1) {
			resizedHeight = 0;
			
		} else if (height == -2) {
			// 根据比例自适应
			resizedHeight = resizeWidth(context) * 50 / 320;
		} else {
			// Fixed heights scale by density and the cast truncates, so 50 at density 1.5 gives
			// 75.
			resizedHeight = (int) (height * displayHelper.getDensity());
		}
		return resizedHeight;
	}
	
	/**
	 * 根据当前手机调整广告宽度
	 * 
	 * @param context
	 * @return 缩放后的宽度
	 */
	public final int resizeWidth(Context context) {
		DisplayInfo displayHelper = DisplayInfo.getInstance(context);
		
		// A width of -2 gives 0, while -1 takes the full screen width; FLUID (-1, -2) therefore
		// gets the screen width plus a ratio-based height.
		if (width == -2) {
			resizedWidth = 0;
			
		} else if (width == -1) {
			// 使用屏幕宽度
			resizedWidth = displayHelper.getScreenWidth();
		} else {
			resizedWidth = (int) (width * displayHelper.getDensity());
		}
		return resizedWidth;
	}
}
