/*
 * Plain mutable holder of tick floats, their used length and a decimal count.
 */
package app.chart.axis;

/**
 * Result of AxisUtils.computeTicks. values only grows, so read count values, not values.length.
 */
public class TickValues {

  public float[] values = new float[0];

  public int count;

  public int decimals;
}
