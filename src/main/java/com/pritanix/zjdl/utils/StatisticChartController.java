/*
 * Draws a column chart and a linked line chart with hellocharts. showColumnChart keeps its own
 * copy of the entries and plots one column per entry. Tapping a column shows its total in a popup
 * and passes the entry's child items to updateLineChart, which resizes the line's points and
 * animates them to the new values; a deselect animates them back to zero. showLineChart must run
 * before updateLineChart, since it creates the lineData that updates reuse. Plotted values are
 * totals divided by 1000, and release must be the last call.
 */
package com.pritanix.zjdl.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.pritanix.zjdl.bean.InsideLeaderStatisticInfoBean;
import com.pritanix.zjdl.bean.InsideLeaderStatisticItemBean;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 柱状图和折线图的绘制
 */
public class StatisticChartController {

    /**
     * Holds the controller's own copy of the list last passed to showColumnChart, so a column
     * index from a touch event maps to the entry at that index.
     */
    private List<InsideLeaderStatisticInfoBean> statisticInfos =
            new ArrayList<InsideLeaderStatisticInfoBean>();
    private LineChartView lineChartView;
    ColumnChartView columnChartView;
    ColumnValuePopup linePopup;
    /**
     * Created by showLineChart and changed in place by updateLineChart; it is null until
     * showLineChart has run.
     */
    private LineChartData lineData;
    private TextView valueText;
    private TextView lineUnitText;
    private TextView columnUnitText;
    /**
     * Selects the zoom presets in setupLineChart and setupColumnChart.
     */
    private int chartType;
    ColumnValuePopup columnPopup;
    private float density;
    ColumnChartData columnData;

    public StatisticChartController(Context mContext, LineChartView lineChartView,
                                    ColumnChartView columnChartView,
                                    TextView valueText, TextView lineUnitText,
                                    TextView columnUnitText, int chartType) {
        linePopup = new ColumnValuePopup(mContext);
        columnPopup = new ColumnValuePopup(mContext);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        this.density = dm.density;
        this.lineChartView = lineChartView;
        this.columnChartView = columnChartView;
        this.valueText = valueText;
        this.lineUnitText = lineUnitText;
        this.columnUnitText = columnUnitText;
        this.chartType = chartType;
    }

    /**
     * 设置线图属性
     */
    private void setupLineChart() {
        lineChartView.setZoomEnabled(true);
        lineChartView.setZoomType(ZoomType.HORIZONTAL);
        // The chart is zoomed horizontally from the origin so only part of the x range shows at
        // first: level 4.9 for chartType 0, and 2 for any other value.
        if (chartType == 0) {
            lineChartView.setZoomLevel(0, 0, 4.9f);
        } else {
            lineChartView.setZoomLevel(0, 0, 2);
        }

    }

    /**
     * 更新线图的值
     * 只更新值,坐标的刻度，其实已经设好了, 数据不在显示窗口内的话才重新划分坐标刻度
     */
    public void updateLineChart(int columnIndex, List<InsideLeaderStatisticItemBean>
            childInfos) {
        // Stops any animation still running from an earlier call before new targets are set.
        lineChartView.cancelDataAnimation();
        List<Line> lines = lineData.getLines();
        Line line = lines.get(0);
        // The argument named columnIndex is applied as the line colour; the column listener passes
        // the tapped column's colour here.
        line.setColor(columnIndex);
        List<PointValue> lineValues = line.getValues();
        List<AxisValue> lineAxisValues = lineData.getAxisXBottom().getValues();
        // A null list with no points loaded changes nothing. With points loaded, a null list
        // animates every point down to 0 while keeping its x position and labels.
        if (childInfos == null && lineValues.size() == 0) //ColumnChart初始的就调一次
            return;
        if (childInfos == null && lineValues.size() > 0) {//后续点击ColumnChart空白处调用
            for (int i = 0; i < lineValues.size(); i++) {
                PointValue value = lineValues.get(i);
                value.setTarget(value.getX(), 0);
            }
            lineChartView.startDataAnimation(300);
            return;
        }
        double lineMaxValue = 0;
        int size = lineValues.size();
        // The point count is matched to the new list before values are set. Missing points are
        // appended at x = size + i with y 0; e.g. 3 loaded and 5 new adds x 3 and 4.
        if (childInfos.size() > size) {//新的数据比已加载的数据多,添加多的部分，并为其添加空白数据，后续统一更新
            for (int i = 0; i < Math.abs(childInfos.size() - size); i++) {
                lineValues.add(new PointValue(size + i, 0));
                lineAxisValues.add(new AxisValue(size + i));
            }
        } else if (childInfos.size() < size) {//已加载的数据比较多,移除多的部分,后续更新数据
            // Surplus points are removed from the end backwards, so indices stay valid; e.g. 5
            // loaded and 3 new removes index 4, then index 3, together with their axis labels.
            for (int i = 1; i <= Math.abs(childInfos.size() - size); i++) {
                int count = size - i;
                lineValues.remove(count);
                lineAxisValues.remove(count);
            }
        }
        for (int i = 0; i < childInfos.size(); i++) {
            InsideLeaderStatisticItemBean info = childInfos.get(i);
            lineMaxValue = Math.max(info.getNum_total(), lineMaxValue);
            PointValue value = lineValues.get(i);
            // setTarget animates from the current y to the total divided by 1000, matching the
            // thousand-ton unit label; x stays the point's index.
            value.setTarget(value.getX(), (float) (info.getNum_total() / 1000.0));
            lineAxisValues.get(i).setLabel(info.getStatis_sn());
        }
        //坐标刻度线最大值
        lineMaxValue = lineMaxValue / 1000;
        Viewport port;
        // The y range runs from 0 to at least 100, and above 100 ceilAxisMax rounds the top up;
        // e.g. a largest scaled value of 560 gives 580. The extra 0.6 on the right leaves room
        // after the last point.
        if (lineMaxValue > 100) {
            port = new Viewport(0, (float) ceilAxisMax(lineMaxValue),
                    childInfos.size() + 0.6f, 0);
        } else {
            port = new Viewport(0, 100, childInfos.size() + 0.6f, 0);
        }
        // showLineChart turns viewport calculation off, so both viewports are set by hand here.
        // setupLineChart then re-applies the zoom to the new viewport.
        lineChartView.setMaximumViewport(port);
        lineChartView.setCurrentViewport(port);
        setupLineChart();
        lineChartView.startDataAnimation(300);

    }

    /**
     * 显示折线图(点的值先设为0，由updateLineChart统一更新)
     */
    public void showLineChart(List<InsideLeaderStatisticItemBean> childInfos) {
        int size = childInfos.size();
        InsideLeaderStatisticItemBean info;
        double lineMaxValue = 0;
        lineUnitText.setText("千吨");
        List<PointValue> lineValues = new ArrayList<>();
        List<AxisValue> lineAxisValues = new ArrayList<>();
        // Each item becomes an x-axis label at its index and a point at y 0, so the points are
        // raised later by updateLineChart's animation.
        for (int i = 0; i < childInfos.size(); i++) {
            info = childInfos.get(i);
            lineMaxValue = Math.max(info.getNum_total(), lineMaxValue);
            AxisValue lineAxisValue = new AxisValue(i);
            lineAxisValue.setLabel(info.getStatis_sn());
            lineAxisValues.add(lineAxisValue);
            //折线图的对应的点设为0，后续将统一更新点的值
            lineValues.add(new PointValue(i, 0));
        }
        // Scaled by 1000 like the point values, so the viewport top is compared in the same unit.
        lineMaxValue = lineMaxValue / 1000;
        Line line = new Line(lineValues);
        line.setColor(ChartUtils.COLOR_GREEN);
        line.setCubic(false);
        List<Line> lines = new ArrayList<>();
        lines.add(line);
        //线图主题(line)设置
        lineData = new LineChartData(lines);
        lineData.setValueLabelBackgroundAuto(false);
        lineData.setValueLabelBackgroundEnabled(true);
        lineData.setValueLabelBackgroundColor(0);
        lineData.setValueLabelsTextColor(-6513508);
        lineData.setValueLabelTextSize(14);
        lineData.setAxisXBottom(
                new Axis(lineAxisValues).setHasLines(true)
                        .setLineColor(-2302756)
                        .setTextColor(-6513508).setTextSize(12)
                        .setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC))
        );
        lineData.setAxisYLeft(
                new Axis().setHasLines(true)
                        .setLineColor(-2302756)
                        .setTextColor(-6513508).setTextSize(12).setMaxLabelChars(6)
        );
        lineChartView.setLineChartData(lineData);
        // Automatic viewport fitting is turned off, so the viewport set below, and later in
        // updateLineChart, is kept as given.
        lineChartView.setViewportCalculationEnabled(false);
        lineChartView.setValueTouchEnabled(true);
        lineChartView.setValueSelectionEnabled(false);
        lineChartView.setOnValueTouchListener(new LineTouchListener());
        lineChartView.setOnTouchListener(new DismissTouchListener(this));
        Viewport port;
        // Same rule as in updateLineChart, except the right edge is the item count without the 0.6
        // margin.
        if (lineMaxValue > 100) {
            port = new Viewport(0, (float) ceilAxisMax(lineMaxValue), size, 0);
        } else {
            port = new Viewport(0, 100, size, 0);
        }
        lineChartView.setMaximumViewport(port);
        lineChartView.setCurrentViewport(port);
        setupLineChart();
    }

    /**
     * 折线图的点击监听器
     */
    class LineTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int i, int i1, PointValue pointValue) {
            // Chart coordinates are converted to screen pixels to place the popup at the point.
            // The y value is multiplied by 1000 to show the total before scaling.
            float x = lineChartView.getChartComputator().computeRawX(pointValue.getX());
            float y = lineChartView.getChartComputator().computeRawY(pointValue.getY());
            float value = pointValue.getY() * 1000;
            linePopup.showPopup(lineChartView, x, y, value);
        }

        @Override
        public void onValueDeselected() {
            linePopup.dismissPopup();
        }
    }

    /**
     * 根据chartType设置柱状图的缩放
     */
    private void setupColumnChart() {
        columnChartView.setZoomType(ZoomType.HORIZONTAL);
        columnChartView.setZoomEnabled(true);
        int value = chartType;
        // Initial horizontal zoom from the origin: 3.5 for chartType 1, 10 for chartType 2, and 2
        // for any other value.
        if (value == 1) {
            columnChartView.setZoomLevel(0, 0, 3.5f);
        } else if (value == 2) {
            columnChartView.setZoomLevel(0, 0, 10);
        } else {
            columnChartView.setZoomLevel(0, 0, 2f);
        }

    }

    /**
     * 显示ColumnChart
     */
    public void showColumnChart(List<InsideLeaderStatisticInfoBean> statisticInfos) {
        // Copies the entries into the field's own list instead of keeping the caller's list, so
        // later adds or removes on that list don't shift the index lookups in ColumnTouchListener.
        this.statisticInfos.clear();
        this.statisticInfos.addAll(statisticInfos);
        columnUnitText.setText("千吨");
        List<Column> columns = new ArrayList<Column>();
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        double maxValue = 0;
        for (int i = 0; i < statisticInfos.size(); i++) {
            InsideLeaderStatisticInfoBean tongji_item = statisticInfos.get(i);
            maxValue = Math.max(maxValue, tongji_item.getNum_total());
            List<SubcolumnValue> pValues = new ArrayList<SubcolumnValue>();
            // Each column has exactly one subcolumn holding the scaled total, in a colour from
            // ChartUtils.pickColor; that colour becomes the line's colour when the column is
            // tapped.
            for (int j = 0; j < 1; j++) {
                SubcolumnValue pv = new SubcolumnValue(
                        (float) tongji_item.getNum_total() / 1000,
                        ChartUtils.pickColor());
                pValues.add(pv);
            }

            Column column = new Column(pValues);
            columns.add(column);

            AxisValue axisx = new AxisValue(i);
            axisx.setLabel(tongji_item.getStatis_sn());
            axisValues.add(axisx);
        }
        maxValue = maxValue / 1000;
        columnData = new ColumnChartData(columns);
        // Stacked with base 0, so each bar rises from zero to its single value.
        columnData.setBaseValue(0).setStacked(true);
        columnData.setAxisXBottom(
                new Axis(axisValues)
                        .setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC))
                        .setTextSize(12).setTextColor(-6513508).setLineColor(-2302756).setHasLines(true).setMaxLabelChars(8)
        );
        columnData.setAxisYLeft(
                new Axis().setTextSize(12).setTextColor(-6513508).setHasLines(true).setLineColor(-2302756).setMaxLabelChars(6)
        );
        columnChartView.setColumnChartData(columnData);
        columnChartView.setValueSelectionEnabled(true);
        columnChartView.setOnValueTouchListener(new ColumnTouchListener());
        columnChartView.setViewportCalculationEnabled(false);
        columnChartView.setOnTouchListener(new ValueTouchListener(this));
        Viewport maxPort;
        // The left edge of -0.6 and right edge of count + 0.6 leave space so the first and last
        // columns are not cut at the edges. The top is ceilAxisMax of the scaled max, or 150 when
        // that max is 100 or less. Only the maximum viewport is set here.
        if (maxValue > 100) {
            maxPort = new Viewport(
                    -0.6f, (float) ceilAxisMax(maxValue),
                    statisticInfos.size() + 0.6f, 0);
        } else {
            maxPort = new Viewport(-0.6f, 150, statisticInfos.size() + 0.6f, 0);
        }
        columnChartView.setMaximumViewport(maxPort);
        setupColumnChart();
    }


    /**
     * 获取大于并接近数据的最大坐标表示，比如，最大值是560,则返回580
     *
     * @param maxValue axis表里最大值
     */
    private double ceilAxisMax(double maxValue) {
        // Rounds up from the integer digits: a point is placed after the first digit, 0.2 is
        // added, and the result is scaled back by ten per remaining digit. 560.0 becomes "560",
        // then 5.60, 5.8 and 580; 980 gives 9.8, 10.0 and 1000.
        String stringValue = String.valueOf(maxValue);
        //去掉小数部分
        if (stringValue.contains("."))
            stringValue = stringValue.substring(0, stringValue.indexOf("."));
        StringBuffer value = new StringBuffer(stringValue);
        //在第一位数字后插入"."
        value.insert(1, ".");
        double realValue = Double.valueOf(value.toString());
        realValue = realValue + 0.2;
        // Callers pass only values above 100, so at least three digits remain; floating-point
        // multiplication may leave a tiny fraction on the result.
        for (int i = 0; i < stringValue.length() - 1; i++) {
            realValue *= 10;
        }
        return realValue;
    }

    /**
     * Column点击监听器
     */
    class ColumnTouchListener implements ColumnChartOnValueSelectListener {

        @Override
        public void onValueSelected(int columnIndex, int subColumnIndex, SubcolumnValue value) {
            // statisticInfos and the columns share indices because both were built from the same
            // list in showColumnChart.
            InsideLeaderStatisticInfoBean info = statisticInfos.get(columnIndex);

            float x = columnChartView.getChartComputator().computeRawX(columnIndex);
            float y = columnChartView.getChartComputator().computeRawY(value.getValue());
            valueText.setText(String.valueOf(columnData.getAxisXBottom().getValues().get(columnIndex).getLabelAsChars()));
            // The column popup gets the total straight from the entry, while the bar itself shows
            // total / 1000.
            columnPopup.showPopup(columnChartView, x, y, (float) info.getNum_total());
            updateLineChart(value.getColor(), info.getChild_statis());
            // The line popup is closed because the points it was placed on are about to move.
            linePopup.dismissPopup();
        }

        @Override
        public void onValueDeselected() {
            valueText.setText("");
            // A null list animates the existing points to 0 and resets the line colour to green.
            updateLineChart(ChartUtils.COLOR_GREEN, null);
            linePopup.dismissPopup();
        }
    }

    public void release() {
        //释放对视图和弹窗的引用
        lineChartView = null;
        columnChartView = null;
        valueText = null;
        linePopup.release();
        linePopup = null;
        columnPopup.release();
        columnPopup = null;
    }
}
