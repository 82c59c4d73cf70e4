/*
 * Helps a hellocharts ColumnChartView react to touches. The hit-test methods use the chart's
 * ChartComputator to map a touch point to a column or sub-column. showPopup puts a small text
 * bubble with the value near the touch, adding the unit suffix from format. The popup and its
 * TextView are built on the first show and reused afterwards. location and rect are scratch
 * buffers reused on every call. gap, one dp in pixels, is the spacing taken between sub-columns
 * and between a bar and the baseline. release clears the context and the popup.
 */
package com.pritanix.zjdl.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritanix.zjdl.R;

import java.util.Iterator;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ColumnValuePopup {
    private int[] location;
    private Context context;
    private int gap;
    private RectF rect;
    private PopupWindow popupWindow;
    private String format;

    public ColumnValuePopup(Context context) {
        location = new int[2];
        rect = new RectF();
        format = "%s吨";

        this.context = context;
        gap = ChartUtils.dp2px(Resources.getSystem().getDisplayMetrics().density, 1);
    }

    /**
     * 显示PopupWindow
     * @param view 父view
     * @param x 手指touch的x坐标
     * @param y 手指touch的y坐标
     * @param val 柱状图的值
     */
    public void showPopup(View view, float x, float y, float val){
        // Any bubble still on screen is closed first, so only one is visible at a time.
        dismissPopup();
        TextView textView;
        // The bubble is built only once, as a TextView with the popup background and a height of
        // 36dp used as the window content; later calls only replace its text.
        if (popupWindow == null){
            textView = new TextView(context);
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_popupwindow));
            textView.setGravity(17);
            textView.setTextColor(-1);
            textView.setTextSize(2, 12.0f);
            textView.setLayoutParams(new WindowManager.LayoutParams(-2, (int)(36.0f * Resources.getSystem().getDisplayMetrics().density)));
            textView.setTypeface(Typeface.DEFAULT, 2);
            textView.setText(String.format(format, val));
            popupWindow = new PopupWindow(textView, -2, -2);
            popupWindow.setFocusable(false);

        }
        else {
            textView = (TextView) popupWindow.getContentView();
            textView.setText(String.format(format, val));
        }
        // Touch coordinates are relative to view, so its screen position is added to place the
        // popup in screen coordinates.
        view.getLocationOnScreen(location);
        // The bubble is centred on the touch by subtracting half the text width, then shifted 8dp
        // left and raised 33dp. Example at density 2, with the view at screen (0, 100), a touch at
        // (100, 200) and text 40px wide: x = 100 - 20 + 0 - 16 = 64, y = 200 + 100 - 66 = 234.
        popupWindow.showAtLocation(view, 0, (int)(x - textView.getPaint().measureText(textView.getText().toString()) / 2.0f + location[0] - 8.0f * Resources.getSystem().getDisplayMetrics().density), (int)(y + location[1] - 33.0f * Resources.getSystem().getDisplayMetrics().density));
    }

    /**
     * 隐藏PopupWindow
     */
    public void dismissPopup(){
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * 获取触摸位置的柱状图的序号
     * @param x 手指触碰的x坐标
     * @return 柱状图的序号
     */
    public int getTouchedColumnIndex(ColumnChartView columnChartView, float x){
        // Only the x coordinate is tested, so a touch anywhere in a column's horizontal span
        // counts, including below the plot area. The first column whose span holds x wins, and -1
        // means none.
        ColumnChartData columnChartData = columnChartView.getColumnChartData();
        ChartComputator chartComputator = columnChartView.getChartComputator();
        float columnWidth = columnWidth(columnChartData.getFillRatio(), chartComputator);
        Iterator<Column> iterator = columnChartData.getColumns().iterator();
        int columnIndex = 0;
        while(iterator.hasNext()){
            if (hitColumnSpan(iterator.next(), chartComputator, columnChartData.getBaseValue(), columnWidth, columnIndex, x)){
                return columnIndex;
            }
            columnIndex++;
        }
        return -1;
    }

    public void release(){
        context = null;
        if (popupWindow != null){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 判断点中了柱状图Rect区域
     * @param x 手指触碰的x坐标
     * @param y 手指触碰的y坐标
     * @return true-触碰到柱状图区域
     */
    public boolean isTouchOnColumn(ColumnChartView columnChartView, float x, float y){
        // Unlike getTouchedColumnIndex, this needs the point to be inside an actual bar rectangle,
        // so touches above a short bar or in the gaps between sub-columns return false.
        ColumnChartData columnChartData = columnChartView.getColumnChartData();
        ChartComputator chartComputator = columnChartView.getChartComputator();
        float columnWidth = columnWidth(columnChartData.getFillRatio(), chartComputator);
        Iterator<Column> iterator = columnChartData.getColumns().iterator();
        int columnIndex = 0;
        while (iterator.hasNext()){
            if (hitColumnRect(iterator.next(), chartComputator, columnChartData.getBaseValue(), columnWidth, columnIndex, x, y)){
                return true;
            }
            columnIndex++;
        }
        return false;
    }

    /**
     * 是否在图表底部
     * @param y 手指触碰y坐标
     */
    public boolean isBelowChart(ColumnChartView columnChartView, float y){
        ChartComputator chartComputator = columnChartView.getChartComputator();
        // True when y lies below the bottom edge of the plot area, in the band left for the axis.
        return y > chartComputator.getContentRectMinusAxesMargins().bottom;
    }

    private boolean hitColumnRect(Column column, ChartComputator chartComputator, float baseValue, float columnWidth, int columnIndex, float x, float y){
        // Sub-columns share the column width minus the gaps between them, with at least 1px each.
        // Example: a width of 50, three values and a gap of 2 give (50 - 4) / 3 ≈ 15.3px.
        float subColumnWidth = (columnWidth - (((float)(column.getValues().size() - 1)) * ((float)gap))) / ((float)column.getValues().size());
        if (subColumnWidth < 1.0f) {
            subColumnWidth = 1.0f;
        }

        // Column i is centred at chart x value i.
        float columnMid = chartComputator.computeRawX(columnIndex);
        float columnLeft = columnMid - columnWidth / 2.0f;
        //基准线的y坐标
        float baseRawY = chartComputator.computeRawY(baseValue);
        float colLeft = columnLeft;
        for (SubcolumnValue value : column.getValues()){
            // The loop stops once a left edge passes the column's right edge, which can only
            // happen when the 1px minimum makes the sub-columns wider than the column.
            if (colLeft > columnMid + columnWidth / 2.0f){
                break;
            }
            //values点的大小位置
            float rawValue = chartComputator.computeRawY(value.getValue());
            rect.left = colLeft;
            rect.right = colLeft + subColumnWidth;

            // A bar at or above the baseline runs from its value down to gap px above the
            // baseline; a bar below it runs from gap px under the baseline down to its value.
            if (value.getValue() >= baseValue) {
                rect.top = rawValue;
                rect.bottom = baseRawY - gap;
            }
            else {
                rect.bottom = rawValue;
                rect.top = baseRawY + gap;
            }

            if (rect.contains(x, y)){
                return true;
            }

            // The next sub-column starts one gap to the right of this one's right edge.
            colLeft += gap + subColumnWidth;
        }

        return false;
    }

    /**
     * 判断x坐标是不是在该区域
     */
    private boolean hitColumnSpan(Column column, ChartComputator chartComputator, float baseValue, float columnWidth, int columnIndex, float x){
        // Uses the same layout as hitColumnRect, but only each sub-column's horizontal extent is
        // tested. Both edges are inclusive, and the gaps between sub-columns are not hits.
        float subColumnWidth = (columnWidth - (((float)(column.getValues().size() - 1)) * ((float)gap))) / ((float)column.getValues().size());
        if (subColumnWidth < 1.0f) {
            subColumnWidth = 1.0f;
        }
        float columnMid = chartComputator.computeRawX(columnIndex);
        float columnLeft = columnMid - columnWidth / 2.0f;

        float colLeft = columnLeft;
        for (SubcolumnValue value : column.getValues()){
            if (colLeft > columnMid + columnWidth / 2.0f){
                break;
            }
            if (colLeft <= x && colLeft + subColumnWidth >= x){
                return true;
            }
            colLeft += gap + subColumnWidth;
        }
        return false;
    }

    private float columnWidth(float columnHolder, ChartComputator chartComputator){
        // Pixel width of one column is the fill ratio times the pixels one chart x unit takes.
        // Example: a ratio of 0.75, a 600px content area and a visible viewport 6 units wide give
        // 0.75 * 600 / 6 = 75px. Results under 2px are raised to 2.
        float width = columnHolder * chartComputator.getContentRectMinusAllMargins().width() / chartComputator.getVisibleViewport().width();
        if (width < 2.0f){
            return 2.0f;
        }
        return width;
    }
}
