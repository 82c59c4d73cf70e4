/*
 * Draws a 240-degree gauge: an inner dial arc with a glowing dot at the current progress, and an
 * outer arc of numbered major ticks with minor ticks between them. setDestination animates the
 * progress, a 0–1 fraction of the arc, toward a target. ProgressUpdateListener writes each frame
 * back into the package-visible progress field and invalidates the view. The paths are built on
 * the first draw from the measured size, and position/tangent are scratch arrays shared by drawDot
 * and drawTicks.
 */
package com.pritanix.zjdl.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ProgressView extends View {
	private Path dialPath, tickPath;
	private PathMeasure dialMeasure, tickMeasure;
	private RectF dialRect, tickRect;
	private float[] position = new float[2];
	private float[] tangent = new float[2];
	private ValueAnimator animator;
	private RadialGradient gradient;
	private Matrix gradientMatrix = new Matrix();
	private PointF gradientOrigin = new PointF();

	private float density;
	private Paint arcPaint, tickPaint, dotPaint, textPaint;
	private int viewWidth, viewHeight;
	/**
	 * Both are fractions of the dial arc from 0 to 1, not values in maxValue units.
	 */
	float progress, target;
	private int maxValue = 10; // 最大进度
	private int tickCount = 10; // 需要绘制的刻度数

	OnProgressListener progressListener;

	public interface OnProgressListener {
		void onProgress(float fraction);
	}

	public ProgressView(Context context) {
		this(context, null);
	}

	public int getMaxValue() {
		return maxValue;
	}

	public ProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onDetachedFromWindow() {
		if (animator != null && animator.isStarted() && animator.isRunning()) {
			animator.cancel();
			animator = null;
		}
		super.onDetachedFromWindow();
	}

	public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		density = getResources().getDisplayMetrics().density;
		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeJoin(Paint.Join.ROUND);
		arcPaint.setStrokeCap(Paint.Cap.ROUND);
		arcPaint.setColor(0x60FFFFFF);
		arcPaint.setAntiAlias(true);

		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint.setAntiAlias(true);

		tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tickPaint.setAntiAlias(true);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Moves the origin to the centre, because every path and point below is laid out around
		// (0, 0).
		canvas.translate(viewWidth / 2, viewHeight / 2);
		initPaths();
		drawDial(canvas);
		// Finds the arc point at the progress fraction: with progress 0.5 it is halfway along, at
		// the top of the dial.
		dialMeasure.getPosTan(progress * dialMeasure.getLength(), position, tangent);
		drawDot(canvas);
		drawTicks(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// viewHeight is used only for drawing and is never passed back as the measured size. With
		// a height of 200 px and a density of 2 it becomes 200 + (200 − 32) / 3 = 256, so the
		// drawing centre sits at y = 128, below the real centre.
		viewWidth = getMeasuredWidth();
		// 在测量高度基础上额外增加 (高度 - 16dp) / 3
		viewHeight = (int) (getMeasuredHeight() + (getMeasuredHeight() - 16 * density) / 6 * 2);
	}

	public void setDestination(float destination) {
		// Converts to a fraction and clamps at the top: with maxValue 10, a destination of 4 gives
		// 0.4 and 12 gives 1.
		this.target = destination >= maxValue ? 1 : destination / maxValue;
		if (animator == null) {
			// The animation starts from the current progress, so a new target set mid-animation
			// continues from where the dot is drawn.
			animator = ValueAnimator.ofFloat(progress, target);
			animator.setInterpolator(new LinearInterpolator());
			animator.setDuration(600);
			animator.addUpdateListener(new ProgressUpdateListener(this));
		} else {
			// The single animator is reused: a running one is cancelled and retargeted instead of
			// a second one being created.
			if (animator.isStarted() && animator.isRunning()) {
				animator.cancel();
			}
			animator.setFloatValues(progress, target);
		}
		animator.start();
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public void setNumber(int number) {
		this.tickCount = number;
	}

	public void setOnProgressListener(OnProgressListener listener) {
		this.progressListener = listener;
	}

	private void initPaths() {
		// 初始化进度圆弧
		if (dialPath == null) {
			// The paths are built once, on the first draw, so later size changes keep the first
			// radii.
			dialPath = new Path();
			int radius = (int) (viewHeight / 2 - 48 * density);
			dialRect = new RectF(-radius, -radius, radius, radius);
			// Android angles run clockwise from 3 o'clock, so the arc starts at the lower left
			// (150°) and sweeps 240° to the lower right, leaving a 120° gap at the bottom.
			dialPath.addArc(dialRect, 150, 240);
			dialMeasure = new PathMeasure(dialPath, false);
		}

		if (tickPath == null) {
			tickPath = new Path();
			// The tick arc uses the same angles as the dial, 40 dp further out, so tick fractions
			// line up with dial fractions.
			int radius = (int) (viewHeight / 2 - 8 * density);
			tickRect = new RectF(-radius, -radius, radius, radius);
			tickPath.addArc(tickRect, 150, 240);
			tickMeasure = new PathMeasure(tickPath, false);
		}
	}

	private void drawDial(Canvas canvas) {
		arcPaint.setStrokeWidth(2 * density);
		canvas.drawPath(dialPath, arcPaint);
	}

	private void drawDot(Canvas canvas) {
		dotPaint.setStyle(Paint.Style.FILL);

		// If the position is exactly the origin, the dot is drawn at the lower-left corner of the
		// dial rect instead.
		if (position[0] == 0 && position[1] == 0) {
			updateGradient(dialRect.left, dialRect.bottom);
			dotPaint.setShader(gradient);
			canvas.drawCircle(dialRect.left, dialRect.bottom, 20 * density, dotPaint);
		} else {
			updateGradient(position[0], position[1]);
			dotPaint.setShader(gradient);
			canvas.drawCircle(position[0], position[1], 20 * density, dotPaint);
		}

		// A solid 4 dp core is drawn over the 20 dp glow; the shader must be cleared first, or the
		// core would use the gradient.
		dotPaint.setColor(0xFF05FF00);
		dotPaint.setShader(null);
		if (position[0] == 0 && position[1] == 0) {
			canvas.drawCircle(dialRect.left, dialRect.bottom, 4 * density, dotPaint);
		} else {
			canvas.drawCircle(position[0], position[1], 4 * density, dotPaint);
		}
	}

	/**
	 * The gradient is created once, centred on the first point; later calls move it with a
	 * local-matrix translation by the offset from that first centre.
	 */
	private void updateGradient(float x, float y) {
		if (gradient == null) {
			gradient = new RadialGradient(x, y, 20 * density,
					new int[]{0x4D05FF00, 0x3D05FF00, 0x2D05FF00, 0x1D05FF00, 0x1A05FF00, 0x0705FF00, 0x0305FF00, 0x0fffff},
					null, Shader.TileMode.CLAMP);
			gradientOrigin.x = x;
			gradientOrigin.y = y;
		} else {
			gradientMatrix.reset();
			gradientMatrix.setTranslate(x - gradientOrigin.x, y - gradientOrigin.y);
			gradient.setLocalMatrix(gradientMatrix);
		}
	}

	private void drawTicks(Canvas canvas) {
		// This is int arithmetic: with tickCount 10 it gives 240 / 45 = 5 degrees.
		float smallTickAngle = 240 / ((tickCount - 1) * 5);
		// The loop runs tickCount + 1 times, so both ends of the arc get a major tick.
		for (float i = 0; i <= tickCount; ++i) {
			canvas.save();
			float fraction = i / tickCount;
			tickMeasure.getPosTan(fraction * tickMeasure.getLength(), position, tangent);
			// Rotating by the tangent angle carries the canvas point (0, tickRect.top) onto the
			// arc point at this fraction, so each tick and label is drawn upright along the
			// radius.
			canvas.rotate((float) (Math.atan2(tangent[1], tangent[0]) * 180.0 / Math.PI));

			tickPaint.setStyle(Paint.Style.STROKE);
			tickPaint.setColor(0xffffffff);
			tickPaint.setStrokeWidth(2 * density);
			tickPaint.setStrokeJoin(Paint.Join.ROUND);
			tickPaint.setStrokeCap(Paint.Cap.ROUND);
			canvas.drawLine(0, tickRect.top - 5 * density, 0, tickRect.top + 5 * density, tickPaint);
			if (i == 0) {
				// The label is the tick index, not a value scaled by maxValue, and it is centred
				// by half its measured width and placed inside the arc.
				canvas.drawText("0", -textPaint.measureText("0") / 2, tickRect.top + 16 * density, textPaint);
			} else {
				canvas.drawText(String.valueOf((int) i), -textPaint.measureText(String.valueOf((int) i)) / 2, tickRect.top + 16 * density, textPaint);
			}

			// The last major tick has no gap after it, so no minor ticks follow it.
			if (i == tickCount)
				break;
			// The rotations add up: each minor tick sits one more smallTickAngle past the previous
			// one.
			for (int j = 1; j <= 4; ++j) {
				tickPaint.setColor(0x60ffffff);
				canvas.rotate(smallTickAngle);
				canvas.drawLine(0, tickRect.top - 3 * density, 0, tickRect.top + 3 * density, tickPaint);
			}

			canvas.restore();
		}
	}
}
