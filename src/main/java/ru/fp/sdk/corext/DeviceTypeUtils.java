/*
 * Builds a DeviceModeInfo from the UiModeManager's current mode type and a persisted device type.
 * A static initializer rebuilds three strings from byte tables; two of them are used as column
 * names when the content provider at PROVIDER_URI is read. getDeviceInfo calls isAutomotive first
 * and only queries the provider when that returns false. Most failures become false, 0 or null
 * instead of propagating, but a CancellationException is always rethrown.
 */
package ru.fp.sdk.corext;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class DeviceTypeUtils {

	// ---- persisted-device-type ----
	public static final String PERSISTED_DEVICE_TYPE_KEY;
	/**
	 * KEY and VALUE form the query projection in readModeFromProvider, and they are also the first
	 * two column names it looks for, in that order.
	 */
	public static final String PERSISTED_DEVICE_TYPE_VALUE;
	public static final String PERSISTED_DEVICE_TYPE_VALUE_PATH_SEGMENT;

	/**
	 * Created on the first getValue() call by UriBuilderLambda.INSTANCE; both the provider lookup
	 * and the query use this same instance.
	 */
	public static final Lazy<Uri> PROVIDER_URI;

	static {
		// Декодирование: после каждого значимого байта пропускается заданное число байтов-заполнителей.
		byte[] keyBytes = {67, 12, -39, 97, 37, -19, -105, -7, 114, 74, -62, 108, 103, 67, 17, -123, 111, -20, -68, 112, 39,
				110, 18, -39, -121, 110, 60, 70, -39, 101, -57, 88, 20, -117, 99, 35, -121, 10, 74, 116, 127, 93, 105,
				-80, -56, -108, -58, 111, 24, -46, 110, -125, 117, -38, 83, 28, -73, 116, 31, -24, 4, 97, -114, -74,
				116, 8, -91, 101, -62, 106, 49};
		// Each byte that is kept is followed by skipping the next skip count of bytes, so with
		// skips 2 and 4 the kept indices begin 0, 3, 8.
		List<Integer> keySkips = CollectionsKt.listOf(2, 4, 4, 2, 4, 3, 3, 4, 4, 2, 4, 2, 3, 2, 3, 2, 2, 3);
		ArrayList<Byte> keyList = new ArrayList<>();
		int keyIndex = 0;
		int keySkipIndex = 0;
		// The 18 skips add up to 53, so after 18 kept bytes the index reaches exactly 71, the
		// table length, and each skip is used once.
		while (keyIndex < 71) {
			keyList.add(Byte.valueOf(keyBytes[keyIndex]));
			keyIndex++;
			if (keySkipIndex < keySkips.size()) {
				keyIndex += keySkips.get(keySkipIndex).intValue();
				keySkipIndex++;
			}
		}
		PERSISTED_DEVICE_TYPE_KEY = new String(CollectionsKt.toByteArray(keyList), Charsets.UTF_8);

		byte[] valueBytes = {97, 7, 60, 18, 57, 110, -82, 39, 63, 100, -11, 116, 114, -119, -106, 111, 113, -124, 73, 105, -10,
				95, 32, 14, 100, -125, -80, -24, 94, 120, -115, 20, 46, 110, 54, -120, -33, 99, -71, 55, -34, 97, -118,
				10, -37, 114, -8, 124, 46, -115, 74, 97, 112, -93, 56, 112, 83, -26, -85, -116, 112, 8, -96, -106, 46,
				-46, -88, -27, 16, 99, 12, 70, 111, -55, 126, 110, -18, -100, -13, -2, 110, -117, 19, 101, -55, -66, 95,
				99, 60, 10, 116, 8, 86, 105, 127, -96, -68, 111, 42, 56, 108, 110, 101, -56, 46, -69, 97, 67, 46, 57,
				17, -27, 65, -19, -47, 34, -28, 82, -17, 42, -11, -14, 95, -121, -40, 96, 79, 67, 32, -126, 58, 112, 79,
				78, 78, 69, 67, 84, 73, 79, 78, 95, 83, 84, 65, 84, 69};
		List<Integer> valueSkips = CollectionsKt.listOf(4, 3, 2, 2, 3, 4, 4, 2, 4, 3, 3, 2, 2, 3, 4, 3, 4, 2, 2, 4, 2, 3, 2,
				2, 3, 3, 2, 2, 4, 4, 4, 4, 4);
		ArrayList<Byte> valueList = new ArrayList<>();
		int valueIndex = 0;
		int valueSkipIndex = 0;
		// The 33 skips add up to 99, which leaves the index at 132 after 33 kept bytes; once the
		// skip list runs out, indices 132 through 146 are kept in order, 48 bytes in all.
		while (valueIndex < 147) {
			valueList.add(Byte.valueOf(valueBytes[valueIndex]));
			valueIndex++;
			if (valueSkipIndex < valueSkips.size()) {
				valueIndex += valueSkips.get(valueSkipIndex).intValue();
				valueSkipIndex++;
			}
		}
		PERSISTED_DEVICE_TYPE_VALUE = new String(CollectionsKt.toByteArray(valueList), Charsets.UTF_8);

		byte[] segmentBytes = {97, 89, -33, 110, -104, -59, 100, 40, 22, 114, -87, 80, 122, 111, 68, 36, 80, 112, 105, 58, 6,
				-18, -83, 100, -87, -123, 120, 51, 58, 46, 15, 94, 79, -120, 99, -46, -89, 40, 0, 97, 93, -38, 114, 111,
				103, 55, -87, 46, -97, -20, 21, 97, -112, 25, 114, 112, -97, 115, 112, 102, -89, 46, -55, -19, 99, -79,
				-110, -123, 111, -76, 106, -114, -127, 110, -43, -63, -64, 110, -59, 56, 101, -92, -65, -28, 28, 99, 89,
				75, 49, 116, 17, -26, 36, 105, -30, -61, 111, -9, -127, 123, 110, 115, -113, -29, 46, 14, -38, -11, 97,
				-72, 25, -102, 99, 111, 19, 116, 37, 38, 2, -108, 105, 73, 48, 68, 111, -4, -106, 50, -17, 110, -128,
				-105, -18, 46, -21, -68, 35, -103, 67, 18, 124, -41, 65, -89, -127, -95, 82, -96, -59, 95, -79, -55, 3,
				21, 67, 61, -36, 79, 123, 55, 1, 95, 78, -121, 53, 78, -81, 27, 85, 69, 77, 78, 67, -77, -47, -33, 0,
				84, -91, 57, 91, 73, -79, 124, 108, 79, 78, 95, 85, 80, 68, 65, 84, 69, 68};
		List<Integer> segmentSkips = CollectionsKt.listOf(2, 2, 2, 3, 4, 4, 2, 2, 4, 4, 2, 4, 3, 3, 2, 2, 2, 3, 4, 3, 2, 4,
				3, 3, 2, 3, 3, 3, 3, 2, 4, 3, 4, 3, 4, 3, 3, 2, 4, 2, 4, 2, 3, 2, 4, 3, 3);
		ArrayList<Byte> segmentList = new ArrayList<>();
		int segmentIndex = 0;
		int segmentSkipIndex = 0;
		// The same keep-then-skip loop runs here; after its 47 skips are used up, every byte left
		// up to index 194 is kept in sequence.
		while (segmentIndex < 195) {
			segmentList.add(Byte.valueOf(segmentBytes[segmentIndex]));
			segmentIndex++;
			if (segmentSkipIndex < segmentSkips.size()) {
				segmentIndex += segmentSkips.get(segmentSkipIndex).intValue();
				segmentSkipIndex++;
			}
		}
		PERSISTED_DEVICE_TYPE_VALUE_PATH_SEGMENT = new String(CollectionsKt.toByteArray(segmentList), Charsets.UTF_8);

		// Deferring creation means the URI is only built when a provider read first needs it.
		PROVIDER_URI = LazyKt.lazy(UriBuilderLambda.INSTANCE);
	}

	/**
	 * Собирает информацию о режиме устройства: текущий UI mode и (если доступен) сохранённый тип.
	 */
	public static DeviceModeInfo getDeviceInfo(Context context) {
		Integer persistedDeviceType;
		try {
			Result.Companion companion = Result.Companion;
			// An automotive device short-circuits to 1 and never touches the provider; otherwise
			// the value read from the provider is used, which can be 0 or null.
			persistedDeviceType = isAutomotive(context) ? 1 : readModeFromProvider(context);
		} catch (CancellationException cancellationException) {
			throw cancellationException;
		} catch (Throwable th) {
			Result.Companion companion2 = Result.Companion;
			new Result.Failure(th);
			// An unexpected failure leaves the persisted type null, and the current mode type is
			// still read.
			persistedDeviceType = null;
		}
		Integer currentModeType = null;
		try {
			// "uimode" is the UI mode system service; if this lookup fails, currentModeType stays
			// null.
			currentModeType = Integer.valueOf(((UiModeManager) context.getSystemService("uimode")).getCurrentModeType());
		} catch (CancellationException cancellationException2) {
			throw cancellationException2;
		} catch (Throwable th2) {
			Result.Companion companion4 = Result.Companion;
			new Result.Failure(th2);
		}
		return new DeviceModeInfo(currentModeType, persistedDeviceType);
	}

	/**
	 * Проверяет, заявлена ли у устройства функция android.hardware.type.automotive.
	 */
	public static boolean isAutomotive(Context context) {
		try {
			Result.Companion companion = Result.Companion;
			// If the package manager cannot be reached or the check throws, the method returns
			// false, so the device is treated as non-automotive.
			return context.getPackageManager().hasSystemFeature("android.hardware.type.automotive");
		} catch (CancellationException cancellationException) {
			throw cancellationException;
		} catch (Throwable th) {
			Result.Companion companion2 = Result.Companion;
			new Result.Failure(th);
			return false;
		}
	}

	/**
	 * Читает int-значение режима из content provider'а: 0, если provider или курсор недоступны, null при ошибке.
	 */
	public static Integer readModeFromProvider(Context context) {
		Object valueOf;
		try {
			Result.Companion companion = Result.Companion;
			boolean booleanValue = true;
			try {
				PackageManager packageManager = context.getPackageManager();
				Uri authorityUri = PROVIDER_URI.getValue();
				String authority = authorityUri.getAuthority();
				// A URI with no authority is resolved using an empty authority string.
				if (authority == null) {
					if (CollectionsKt.emptyList().isEmpty()) {
						authority = "";
					} else {
						ArrayList<Byte> arrayList = new ArrayList<>();
						authority = new String(CollectionsKt.toByteArray(arrayList), Charsets.UTF_8);
					}
				}
				valueOf = Boolean.valueOf(packageManager.resolveContentProvider(authority, 0) != null);
			} catch (CancellationException cancellationException) {
				throw cancellationException;
			} catch (Throwable th) {
				Result.Companion companion2 = Result.Companion;
				valueOf = new Result.Failure(th);
			}
			Boolean bool = Boolean.FALSE;
			// A failed resolve counts as the provider being absent, so the method returns 0.
			if (valueOf instanceof Result.Failure) {
				valueOf = bool;
			}
			if (!((Boolean) valueOf).booleanValue()) {
				return 0;
			}
			Object valueOf2;
			try {
				// Both reconstructed column names are requested; any failure of the query also
				// gives 0.
				valueOf2 = context.getContentResolver().query(PROVIDER_URI.getValue(), new String[]{PERSISTED_DEVICE_TYPE_KEY, PERSISTED_DEVICE_TYPE_VALUE}, null, null, null);
			} catch (CancellationException cancellationException2) {
				throw cancellationException2;
			} catch (Throwable th2) {
				Result.Companion companion3 = Result.Companion;
				valueOf2 = new Result.Failure(th2);
			}
			if (valueOf2 instanceof Result.Failure) {
				return 0;
			}
			ResultKt.throwOnFailure(valueOf2);
			Cursor cursor = (Cursor) valueOf2;
			// A null cursor means the resolver returned no result, which also gives 0.
			if (cursor == null) {
				return 0;
			}
			Cursor cursor2 = cursor;
			try {
				// moveToNext() moves the cursor to the first row, and every getInt below reads
				// that row; a cursor with no columns or no rows gives 0.
				if (cursor2.getColumnCount() <= 0 || !cursor2.moveToNext()) {
					booleanValue = false;
				}
				if (!booleanValue) {
					valueOf = 0;
				} else {
					// Columns are tried in a fixed order: the KEY column, then the VALUE column,
					// then a case-insensitive match on a third reconstructed name, and finally the
					// only column if there is exactly one.
					int columnIndex = cursor2.getColumnIndex(PERSISTED_DEVICE_TYPE_KEY);
					if (columnIndex >= 0) {
						valueOf = Integer.valueOf(cursor2.getInt(columnIndex));
					} else {
						int columnIndex2 = cursor2.getColumnIndex(PERSISTED_DEVICE_TYPE_VALUE);
						if (columnIndex2 >= 0) {
							valueOf = Integer.valueOf(cursor2.getInt(columnIndex2));
						} else {
							String[] columnNames = cursor2.getColumnNames();
							int length = columnNames.length;
							String str = null;
							int i = 0;
							while (true) {
								if (i >= length) {
									break;
								}
								String str2 = columnNames[i];
								byte[] nameBytes = {67, -13, -30, -76, 90, 65, 118, 103, 98, 119, 82, -15, -60,
										71, -58, 95, 126, 4, 67, 13, 91, -87, 79, 50, 61, 78, 54, -122,
										78, 65, -14, 69, 127, 83, -6, 84, 67, 71, -76, 84, 51, -94, 73,
										-49, -49, -19, 79, 38, 94, 78, 37, -68, -91, 95, -100, 30, 124,
										26, 83, 105, -97, 84, 29, 21, 59, 43, 65, 113, 86, -111, 95, 84,
										82, -61, -99, -2, 69, -124, -3, 106};
								// The 20 skips add up to 60, so 20 kept bytes reach index 80
								// exactly; the name is rebuilt for every column checked.
								List<Integer> nameSkips = CollectionsKt.listOf(4, 4, 4, 2, 3, 2, 2, 2, 4, 2, 2, 3, 2, 3,
										4, 2, 4, 4, 4, 3);
								ArrayList<Byte> nameList = new ArrayList<>();
								int nameIndex = 0;
								int nameSkipIndex = 0;
								while (nameIndex < 80) {
									nameList.add(Byte.valueOf(nameBytes[nameIndex]));
									nameIndex++;
									if (nameSkipIndex < nameSkips.size()) {
										nameIndex += nameSkips.get(nameSkipIndex).intValue();
										nameSkipIndex++;
									}
								}
								String str3 = new String(CollectionsKt.toByteArray(nameList), Charsets.UTF_8);
								// Passing ignoreCase=true means a column whose name differs only
								// in letter case still matches.
								if (StringsKt.equals(str2, str3, true)) {
									str = str2;
									break;
								}
								i++;
							}
							Integer num = null;
							if (str != null) {
								num = Integer.valueOf(cursor2.getInt(cursor2.getColumnIndex(str)));
							} else if (cursor2.getColumnCount() == 1) {
								num = Integer.valueOf(cursor2.getInt(0));
							}
							valueOf = num;
						}
					}
				}
			} catch (Throwable th3) {
				// The cursor is closed before the throwable is rethrown, and the outer handler
				// then turns it into a null result.
				try {
					throw th3;
				} finally {
					CloseableKt.closeFinally(cursor, th3);
				}
			}
			// The cursor is closed on the success path before the chosen value is returned.
			CloseableKt.closeFinally(cursor, null);
			return (Integer) valueOf;
		} catch (CancellationException cancellationException4) {
			throw cancellationException4;
		} catch (Throwable th5) {
			Result.Companion companion5 = Result.Companion;
			new Result.Failure(th5);
			// Any other failure, such as getInt throwing, gives null, which getDeviceInfo then
			// stores as the persisted type.
			return null;
		}
	}
}
