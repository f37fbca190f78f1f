/*
 * Decodes image files into Bitmaps sized to a pixel budget, and maps a content Uri to a file path.
 * The sizing methods first read bounds only, pick an inSampleSize through computeSampleSize, then
 * decode again. An OutOfMemoryError during decoding is swallowed and comes back as null.
 */
package com.lanvarix.superTask.util;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

public final class ImageUtils {

	/**
	 * Rounds the raw factor up to a power of two while it is 8 or less, and to a multiple of 8
	 * above that: 3 becomes 4, 5 becomes 8, 9 becomes 16, 17 becomes 24.
	 */
	public static int computeSampleSize(Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize)
				roundedSize <<= 1;
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	/**
	 * Passing -1 for either argument turns that limit off. lowerBound is the smallest factor that
	 * meets the pixel budget; upperBound is the largest that keeps both sides at least
	 * minSideLength, or 150 when unset.
	 */
	private static int computeInitialSampleSize(Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;

		int lowerBound;
		if (maxNumOfPixels == -1)
			lowerBound = 1;
		else
			lowerBound = (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));

		int upperBound;
		if (minSideLength == -1)
			upperBound = 150;
		else
			upperBound = (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		// When both limits are set and they overlap, upperBound wins, the coarser factor that
		// still keeps both sides at least minSideLength.
		if ((maxNumOfPixels == -1) && (minSideLength == -1))
			return 1;
		else if (minSideLength == -1)
			return lowerBound;
		else
			return upperBound;
	}

	public static String getAbsoluteImagePath(Uri uri, Activity context) {
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to the activity's lifecycle; the path is read from the DATA
		// column of the first row.
		Cursor cursor = context.managedQuery(uri, proj, // Which columns to return
				null, // WHERE clause; which rows to return (all rows)
				null, // WHERE clause selection arguments (none)
				null); // Order-by clause
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * 不进行压缩,如果数据过大，则返回null。
	 */
	public static Bitmap getOriginBitMap(String imageFullPath) throws IOException {
		Bitmap bitmap = null;
		Options bitmapOptions = new Options();
		try {
			bitmap = BitmapFactory.decodeFile(imageFullPath, bitmapOptions);
		} catch (OutOfMemoryError e) {
		}
		return bitmap;
	}

	public static Bitmap getImageBitmap(String imageFullPath) {
		Bitmap bitmap = null;
		Options bitmapOptions = new Options();
		// This bounds-only pass fills outWidth and outHeight without allocating pixels.
		bitmapOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imageFullPath, bitmapOptions);

		// For example, a 1000x1000 file gets a raw factor of 7, which rounds to 8 and decodes to
		// 125x125, or 15625 pixels.
		int sampleSize = ImageUtils.computeSampleSize(bitmapOptions, -1, 22500);
		bitmapOptions.inSampleSize = sampleSize;
		// This must be reset, or the second decode would again return no pixels.
		bitmapOptions.inJustDecodeBounds = false;

		try {
			bitmap = BitmapFactory.decodeFile(imageFullPath, bitmapOptions);
		} catch (OutOfMemoryError e) {
		}
		return bitmap;
	}

	public static Bitmap getImageBitmap(String imageFullPath, int widthInPx, int heightInPx) throws IOException {
		Bitmap bitmap = null;
		Options bitmapOptions = new Options();
		bitmapOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imageFullPath, bitmapOptions);

		// widthInPx is used as the minimum side length and widthInPx x heightInPx as the total
		// pixel budget; a height of -1 sets no budget.
		int sampleSize = ImageUtils.computeSampleSize(bitmapOptions, widthInPx,
				heightInPx == -1 ? -1 : widthInPx * heightInPx);
		bitmapOptions.inSampleSize = sampleSize;
		bitmapOptions.inJustDecodeBounds = false;

		try {
			bitmap = BitmapFactory.decodeFile(imageFullPath, bitmapOptions);
		} catch (OutOfMemoryError e) {
		}
		return bitmap;
	}

}
