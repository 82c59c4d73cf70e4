/*
 * Helpers for chart axes: computeTicks picks a rounded tick spacing from a value range and a tick
 * count, and fills a reusable TickValues with evenly spaced tick values and the number of decimals
 * needed to print them. roundToMagnitude and nextUp support that spacing and end-point
 * calculation. formatNumber then writes a float into a char buffer from right to left, with a
 * fixed number of decimals, and reports how many chars it wrote.
 */
package app.chart.axis;

public class AxisUtils {

  /**
   * Indexed by decimal count: powersOfTen[d] is 10^d, the scale that turns d decimals into whole
   * digits.
   */
  public static final int[] powersOfTen = new int[]
      { 1, 10, 100, 1000, 10000, 100000, 1000000 };

  // Returns the next representable double above the given value.
  public static double nextUp(double value) {

      // NaN and +infinity have no next value above them and are returned unchanged.
      if (Double.isNaN(value) || value == Double.POSITIVE_INFINITY) {
          return value;
      } else {
          // Adding 0.0 turns -0.0 into +0.0, so the bit step below goes up to the smallest
          // positive double and not to a negative one.
          value += 0.0d;

          // For positive doubles a larger bit pattern is a larger value; for negative ones a
          // smaller pattern is closer to zero, so -1 also moves upward.
          return Double.longBitsToDouble(Double.doubleToRawLongBits(value)
                                         + ((value >= 0.0d) ? +1L : -1L));
      }
  }

  /**
   * Rounds to one significant digit. Example 0.37: ceil(log10 0.37) = 0, so inv = 10^1, 3.7 rounds
   * to 4, giving 0.4. Example 250: ceil(2.39) = 3, so inv = 10^-2, 2.5 rounds to 3, giving 300.
   */
  public static float roundToMagnitude(double dist) {

    float inv = 1 - (int) (float) Math.ceil((float) Math.log10(dist < 0 ? -dist : dist));
    inv = (float) Math.pow(10.0d, inv);

    dist *= inv;
    return Math.round(dist) / inv;
  }

  // Writes the digits of value right-aligned before offset and returns the number of chars written.
  public static int formatNumber(
      char result[],
      float value,
      int offset,
      int decimals,
      char decimal) {

    // Decimal counts at or beyond the table size write only the separator char.
    if (decimals >= powersOfTen.length) {

      result[offset-1] = '.';

      return 1;
    }

    if (value == 0.0f) {

      result[offset-1] = '0';

      return 1;
    }

    boolean neg = false;

    if (value < 0.0f) {

      neg = true;
      value = -value;
    }

    int dec = decimals;
    int dig = 0;

    if (decimals > powersOfTen.length)
      decimals = powersOfTen.length - 1;

    // Scales to an integer of all kept digits, e.g. 3.14159 with 2 decimals becomes 314.
    long VALUE = Math.round(value * powersOfTen[decimals]);

    offset--;

    // Runs at least decimals+1 times so small values keep their decimal places, e.g. 0.5 with 2
    // decimals gives "50" and then the separator. The separator goes in once dec digits have been
    // written.
    while (VALUE != 0 || dig < decimals+1) {

      int REM = (int)(VALUE % 10);
      VALUE /= 10;

      result[offset--] = (char) ('0' + REM);

      if (++dig == dec) {

        result[offset--] = decimal;

        dig++;
      }
    }

    // A separator written last means there was no integer digit, so a leading '0' is added: 0.5
    // becomes "0.50", and 4 is returned.
    if (result[offset+1] == decimal) {

      result[offset--] = '0';

      dig++;
    }

    if (neg) {

      result[offset--] = '-';

      dig++;
    }

    return dig;
  }

  public static void computeTicks(
      float min,
      float max,
      int ticks,
      TickValues result) {

    double Y_RANGE = max - min;

    // No ticks or an empty or inverted range gives count 0 and an empty array.
    if (ticks == 0 || Y_RANGE <= 0.0d) {

      result.values = new float[] {};
      result.count = 0;
    } else {

      // Example min 0, max 10, ticks 4: 10/4 = 2.5 rounds to 3.
      double dist = roundToMagnitude(Y_RANGE / ticks);

      double topMagnitude = Math.log10(dist);
      topMagnitude = Math.pow(10, (int) topMagnitude);
      int relativeDistToTopMagnitude = (int) (dist / topMagnitude);
      
      // A leading digit above 5 moves the step up to the next power of ten, e.g. 7 becomes 10.
      if (relativeDistToTopMagnitude > 5)
        dist = Math.floor(topMagnitude * 10);

      // The first tick is the smallest multiple of dist at or above min. The last tick is the
      // largest multiple at or below max; for the example above these are 0 and 9.
      double start = Math.ceil(min / dist) * dist;
      double fin = nextUp(  // otherwise could miss by floor/ceil rounding errors
          Math.floor(max / dist) * dist
      );

      int counter = 0;

      // Counts the ticks first, so the array is sized only when needed; the example gives 0, 3, 6,
      // 9, so count is 4.
      for (double VALUE = start; VALUE <= fin; VALUE += dist) {
        counter++;
      }

      result.count = counter;

      // The array is reused when it is large enough and may be longer than count, so callers must
      // read only count entries.
      if (result.values.length < result.count) {

        result.values = new float[result.count];
      }

      counter = 0;

      for (double VALUE = start; counter < result.count; VALUE += dist) {

        result.values[counter++] = (float) VALUE;
      }

      // Decimals needed for a fractional step, e.g. 0.2 needs 1 and 0.05 needs ceil(1.301) = 2.
      if (dist < 1.0d) {

        result.decimals = (int) Math.ceil(-Math.log10(dist));
      } else {

        result.decimals = 0;
      }
    }
  }

}
