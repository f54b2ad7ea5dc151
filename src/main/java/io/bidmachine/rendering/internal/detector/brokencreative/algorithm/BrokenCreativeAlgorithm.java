/*
 * Decides whether a rendered Bitmap looks broken using one of three pixel tests chosen by the
 * algorithm index: luminance standard deviation, share of the most frequent color, or share of
 * edge pixels. Each test reads the bitmap row by row into a reused int array, derives one float
 * score, compares it with settings.threshold and passes score and verdict to logResult. A low
 * standard deviation, a high single-color share or a low edge share counts as broken. The static
 * luminance and colorDistance helpers feed the edge test.
 */
package io.bidmachine.rendering.internal.detector.brokencreative.algorithm;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.ranges.RangeUtils;

import io.bidmachine.rendering.internal.DebugLog;
import io.bidmachine.rendering.model.BrokenCreativeSettings;
import io.bidmachine.util.ColorUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class BrokenCreativeAlgorithm {

    // Индекс алгоритма: 0 - дисперсия яркости, 1 - доминирующий цвет, иначе - поиск границ
    public final int algorithm;
    /**
     * Its threshold is read by every test but means different things: a luminance standard
     * deviation for the variance test, and a pixel share for the color and edge tests.
     */
    public final BrokenCreativeSettings settings;

    public BrokenCreativeAlgorithm(BrokenCreativeSettings settings, int algorithm) {
        this.algorithm = algorithm;
        this.settings = settings;
    }

    /**
     * Every value of algorithm other than 0 and 1 selects the edge test, and that test is the only
     * path that can return null, when it has no pixels to scan.
     */
    public final Boolean detect(Bitmap bitmap) {
        Boolean result;
        switch (algorithm) {
            case 0:
                result = detectWithVariance(bitmap);
                break;
            case 1:
                result = detectWithMajorColor(bitmap);
                break;
            default:
                result = detectWithLaplacian(bitmap);
        }
        return result;
    }

    // region DetectWithLaplacian impl
    private Boolean detectWithLaplacian(Bitmap bitmap) {
        float threshold = settings.threshold;

        // Both ranges start at 1, so each scanned pixel has a left and an upper neighbour to
        // compare with.
        IntRange xRange = RangeUtils.range(1, bitmap.getWidth() - 1);
        IntRange yRange = RangeUtils.range(1, bitmap.getHeight() - 1);
        // When there are zero or fewer pixels to scan, result stays null and the method returns
        // null instead of a verdict.
        int totalPixels = CollectionsKt.count(xRange) * CollectionsKt.count(yRange);

        Float result = null;
        if (totalPixels > 0) {
            // row holds the current row for the center values, while the upper, lower, left and
            // right neighbours are fetched one at a time with getPixel.
            int[] row = new int[bitmap.getWidth()];
            // Расстояние до нижнего соседа, посчитанное на предыдущем ряду
            float[] previousGradients = new float[bitmap.getWidth()];

            // Порог для определения значимой границы
            double minimumBorderThreshold = 0.2;
            // Once borderCount passes threshold times totalPixels the verdict can no longer be
            // broken, so the scan may stop; with 10000 pixels and threshold 0.05 the limit is 500,
            // and the 501st border pixel ends it.
            float borderPixelRatio = threshold * totalPixels;

            int borderCount = 0;

            rows:
            for (int y = yRange.getStart(); y <= yRange.getEndInclusive(); y++) {
                bitmap.getPixels(row, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);

                // Расстояние до правого соседа предыдущего пикселя ряда
                Float prevGradient = null;
                for (int x = xRange.getStart(); x <= xRange.getEndInclusive(); x++) {
                    int gray = luminance(row[x]);
                    int grayT = luminance(bitmap.getPixel(x, y - 1));
                    int grayB = luminance(bitmap.getPixel(x, y + 1));

                    // Вертикальный градиент: для первого ряда верхний сосед считается заново
                    float upperGradient = y == 1 ? colorDistance(gray, grayT) : previousGradients[x];
                    float lowerGradient = colorDistance(gray, grayB);
                    // Stored unconditionally so that the next row always finds this row's value at
                    // x.
                    previousGradients[x] = lowerGradient;
                    float gradientY = upperGradient + lowerGradient;

                    // Проверка, является ли это значительной границей
                    if (!(gradientY > minimumBorderThreshold)) {
                        // Обработка горизонтального градиента
                        int grayL = luminance(bitmap.getPixel(x - 1, y));
                        int grayR = luminance(bitmap.getPixel(x + 1, y));

                        // prevGradient, when set, is the previous pixel's distance to its right
                        // neighbour, which equals this pixel's distance to its left neighbour.
                        float gradientX = prevGradient != null ? prevGradient : colorDistance(gray, grayL);
                        float nextGradientX = colorDistance(gray, grayR);
                        prevGradient = nextGradientX;

                        // Проверяем, значителен ли градиент
                        if (gradientX + nextGradientX > minimumBorderThreshold) {
                            borderCount++;
                        }
                    } else {
                        borderCount++;
                        // The horizontal distance was not computed for this pixel, so the next
                        // pixel must compute its own left distance.
                        prevGradient = null;
                    }

                    // Если определено достаточно границ, сразу возвращаем результат
                    if (borderCount > borderPixelRatio) {
                        // A score of 1.0 is above any threshold below 1, so an early exit gives a
                        // not-broken verdict in that case.
                        result = 1.0f;
                        break rows;
                    }
                }
            }

            // Если не было раннего выхода, вычисляем конечный результат
            if (result == null) {
                result = borderCount / (float) totalPixels;
            }
        }

        // Broken when the edge share is at or below the threshold, meaning the image has few
        // edges.
        Boolean isBroken = result != null ? result <= threshold : null;
        logResult(result, isBroken);
        return isBroken;
    }
    // endregion

    // region DetectWithMajorColor impl
    private Boolean detectWithMajorColor(Bitmap bitmap) {
        float threshold = settings.threshold;

        float result;

        // Above 0.5, any color that reaches the threshold is a strict majority, so a majority vote
        // finds the only possible candidate without building a histogram.
        if (threshold > 0.5f) {
            // Поиск доминантного цвета
            var xRange = RangeUtils.range(0, bitmap.getWidth());
            var yRange = RangeUtils.range(0, bitmap.getHeight());
            int totalPixels = CollectionsKt.count(xRange) * CollectionsKt.count(yRange);

            int[] row = new int[bitmap.getWidth()];

            // Алгоритм Boyer-Moore для поиска доминантного элемента
            int candidate = 0;
            int count = 0;

            // Первый проход - находим потенциальный доминантный цвет
            for (int y = yRange.getStart(); y <= yRange.getEndInclusive(); y++) {
                bitmap.getPixels(row, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
                for (int x = xRange.getStart(); x <= xRange.getEndInclusive(); x++) {
                    // When the counter drops to zero, the next pixel becomes the candidate;
                    // matches add one and mismatches cancel one. Colors compare as whole ARGB
                    // ints, so pixels that differ only in alpha count as different.
                    if (count == 0) {
                        candidate = row[x];
                        count = 1;
                    } else if (row[x] == candidate) {
                        count++;
                    } else {
                        count--;
                    }
                }
            }

            // Проверяем, действительно ли найденный цвет доминирует
            if (count < (2 * threshold - 1) * totalPixels) {
                result = 0f;
            } else {
                // Второй проход - подсчитываем точное количество пикселей
                count = 0;
                for (int y = yRange.getStart(); y <= yRange.getEndInclusive(); y++) {
                    bitmap.getPixels(row, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
                    for (int x = xRange.getStart(); x <= xRange.getEndInclusive(); x++) {
                        if (row[x] == candidate) {
                            count++;
                        }
                    }
                }
                result = count / (float) totalPixels;
            }

        } else {
            // Порог не выше 0.5: считаем частоту каждого цвета
            var xRange = RangeUtils.range(0, bitmap.getWidth());
            var yRange = RangeUtils.range(0, bitmap.getHeight());
            int totalPixels = CollectionsKt.count(xRange) * CollectionsKt.count(yRange);

            int[] row = new int[bitmap.getWidth()];
            // Keyed by the full ARGB int, with one entry per distinct color.
            Map<Integer, Integer> colorMap = new HashMap<>();

            // Подсчет вхождений всех цветов
            for (int y = yRange.getStart(); y <= yRange.getEndInclusive(); y++) {
                bitmap.getPixels(row, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
                for (int x = xRange.getStart(); x <= xRange.getEndInclusive(); x++) {
                    int color = row[x];
                    Integer value = colorMap.get(color);
                    if (value == null) {
                        value = 0;
                    }
                    value++;
                    colorMap.put(color, value);
                }
            }

            // maxOrNull returns null for an empty map, which is then treated as zero occurrences.
            Integer maxValue = CollectionsKt.maxOrNull(colorMap.values());
            result = (maxValue != null ? maxValue : 0) / (float) totalPixels;
        }

        // Broken when one color covers at least the threshold share of the bitmap.
        boolean isBroken = result >= threshold;
        logResult(result, isBroken);
        return isBroken;
    }
    // endregion

    // region DetectWithVariance impl
    private Boolean detectWithVariance(Bitmap bitmap) {
        IntRange xRange = RangeUtils.range(0, bitmap.getWidth());
        IntRange yRange = RangeUtils.range(0, bitmap.getHeight());

        int totalPixels = CollectionsKt.count(xRange) * CollectionsKt.count(yRange);
        int[] row = new int[bitmap.getWidth()];
        // Рассчет средней для значений яркости
        float mean = 0;
        // Summing gray and gray squared gives the variance in a single pass, as the mean of
        // squares minus the squared mean.
        float meanSquare = 0f;
        for (int y = yRange.getStart(); y <= yRange.getEndInclusive(); y++) {
            bitmap.getPixels(row, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
            for (int x = xRange.getStart(); x <= xRange.getEndInclusive(); x++) {
                int color = row[x];
                // Uses the same weights as luminance, but the value is kept as an unrounded float.
                float gray = ColorUtils.red(color) * 0.299f
                        + ColorUtils.green(color) * 0.587f
                        + ColorUtils.blue(color) * 0.114f;
                mean += gray;
                meanSquare += gray * gray;
            }
        }
        mean /= totalPixels;
        meanSquare /= totalPixels;
        float diff = meanSquare - mean * mean;
        // Float rounding can push the difference slightly below zero for a near-uniform image, so
        // it is clamped to 0 before the square root. An image where every gray value is 128 gives
        // mean 128, meanSquare 16384, difference 0 and result 0.
        float result = !(diff < 0f) ? (float) Math.sqrt(diff) : 0f;
        // Broken when the luminance standard deviation is at most the threshold, meaning the image
        // is nearly flat.
        boolean isBroken = result <= settings.threshold;
        logResult(result, isBroken);
        return isBroken;
    }
    // endregion

    // region Utils
    public static float colorDistance(int color1, int color2) {
        // Euclidean distance over the red, green and blue channels; alpha is ignored, and swapping
        // the arguments gives the same value.
        float r = ColorUtils.red(color1) - ColorUtils.red(color2);
        float g = ColorUtils.green(color1) - ColorUtils.green(color2);
        float b = ColorUtils.blue(color1) - ColorUtils.blue(color2);
        return (float) Math.sqrt(r * r + g * g + b * b);
    }

    public static int luminance(int color) {
        // Weighted sum of the channels using the 0.299, 0.587 and 0.114 weights, truncated toward
        // zero by the int cast.
        return (int) (0.299f * Color.red(color) +
                0.587f * Color.green(color) +
                0.114f * Color.blue(color));
    }

    public final void logResult(Float result, Boolean isBroken) {
        // Returns before building the message string when debug logging is off.
        if (!DebugLog.enabled) return;
        String msg = settings.type.name() + " result - " + result + " (isBroken - " + isBroken + ")";
        DebugLog.log("BrokenCreativeDetector", msg, false);
    }
    // endregion
}
