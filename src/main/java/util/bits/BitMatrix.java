/*
 * Fixed-size grid of bits stored row by row. Each row is padded to rowSize whole ints, and bit x
 * of row y sits in word y * rowSize + x / 32 at position x & 31. The dimensions are fixed when the
 * matrix is built, and clone copies the backing array so the two matrices do not share bits.
 */
package util.bits;

import fingerprint.collect.PipelineFunctions;

import v7.Preconditions2;

import java.util.Arrays;

public final class BitMatrix implements Cloneable
{
	public final int width;
	public final int height;
	public final int rowSize;
	public final int[] bits;

	public BitMatrix(int width, int height)
	{
		// Zero or negative dimensions are rejected through throwIllegalArgument.
		if (width <= 0 || height <= 0)
			PipelineFunctions.throwIllegalArgument("Both dimensions must be greater than 0");
		this.width = width;
		this.height = height;
		// Rows round up to whole words: a width of 33 gives a rowSize of 2.
		this.rowSize = (width + 31) / 32;
		this.bits = new int[this.rowSize * height];
	}

	public final boolean get(int x, int y) {
		// Example: with rowSize 2, (40, 3) reads word 7 at bit 8. x is not checked against width.
		int offset = y * rowSize + x / 32;
		return (bits[offset] >>> (x & 0x1F) & 0x01) != 0;
	}

	public final Object clone() {
		return new BitMatrix(this.width, this.height, this.rowSize, this.bits.clone());
	}

	@Override public final boolean equals(Object o) {
		if (o instanceof BitMatrix) {
			BitMatrix other = (BitMatrix) o;
			return this.width == other.width && this.height == other.height && this.rowSize == other.rowSize &&
					Arrays.equals(this.bits, other.bits);
		}
		return false;
	}

	@Override public final int hashCode() {
		int hash = Preconditions2.combineHash(width, 31, width, 31) + height;
		hash = 31 * hash + rowSize;
		hash = 31 * hash + Arrays.hashCode(bits);
		return hash;
	}

	@Override public final String toString()
	{
		StringBuilder result = new StringBuilder(height * (width + 1));
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				// Each cell prints as two characters, "X " or two spaces, followed by a newline
				// per row.
				result.append(get(x, y) ? "X " : "  ");
			}
			result.append("\n");
		}
		return result.toString();
	}

	/**
	 * Stores the given array itself as the backing bits; clone passes it a fresh copy.
	 */
	public BitMatrix(int width, int height, int rowSize, int[] bits) {
		this.width = width;
		this.height = height;
		this.rowSize = rowSize;
		this.bits = bits;
	}
}
