/*
 * Container that places children left to right and wraps to a new line when the next child would
 * not fit in the width inside the padding. onMeasure measures each child and sums line widths and
 * heights, counting the item margins on both sides, and stops once maxLines lines are reached.
 * onLayout repeats the wrapping, collects each line's children in childViews and hands the
 * complete line to layoutLine. layoutLine spaces the children by the horizontal gravity and aligns
 * each one within the line by the vertical gravity. Gravity and margins come from XML and can be
 * changed through the setters.
 */
package com.shop.kt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.shop.kt.R;

import java.util.ArrayList;

public class KtFlowLayout extends ViewGroup {
    /**
     * Horizontal gravity codes compared in layoutLine. Any value not listed here falls through to
     * left alignment.
     */
    public static final int HOR_GRAVITY_LEFT = 1;
    public static final int HOR_GRAVITY_RIGHT = 2;
    public static final int HOR_GRAVITY_CENTER = 3;
    public static final int HOR_GRAVITY_EQUALLY = 4;
    public static final int HOR_GRAVITY_EQUAL_MARGIN = 5;
    public static final int HOR_GRAVITY_EQUAL_PADDING = 6;

    /**
     * Vertical gravity codes. With any other value, layoutLine places children at y 0.
     */
    public static final int VER_GRAVITY_TOP = 1;
    public static final int VER_GRAVITY_CENTER = 2;
    public static final int VER_GRAVITY_BOTTOM = 3;

    public int horGravity;
    public int verGravity;
    public int itemHorizontalMargin;
    public int itemVerticalMargin;
    /**
     * Line limit. Zero or a negative value, including the default -1, means no limit.
     */
    public int maxLines;

    /**
     * Reused buffer holding the children of the line being laid out. It is created on the first
     * layout and cleared between lines.
     */
    public ArrayList<View> childViews;

    public KtFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KtFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public KtFlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        readAttributes(context, attrs);
    }

    /**
     * Lays out one line. totalWidth is the sum of the children's widths plus margins on both
     * sides, and tmpMaxHeight is the tallest child plus its vertical margins. avalibleWidth -
     * totalWidth is therefore the spare space that the gravity mode shares out.
     */
    public final void layoutLine(int avalibleWidth, int lineTop, int leftBound, int totalWidth,
                                 int tmpMaxHeight, ArrayList<View> childs) {
        int xInter;
        int xStart = 0;
        //处理水平对齐方案
        switch (horGravity) {
            case HOR_GRAVITY_RIGHT:
                xStart = avalibleWidth - totalWidth;
                xInter = 0;
                break;
            case HOR_GRAVITY_CENTER:
                xStart = (avalibleWidth - totalWidth) / 2;
                xInter = 0;
                break;
            case HOR_GRAVITY_EQUALLY:
                if (childs.size() == 1) {
                    xInter = 0;
                } else {
                    // All the spare space goes between items. 100px spare over 3 items gives gaps
                    // of 100 / 2 = 50, so the first item sits at the left edge and the last ends
                    // at the right edge, less any rounding.
                    xInter = (avalibleWidth - totalWidth) / (childs.size() - 1);
                }
                break;
            case HOR_GRAVITY_EQUAL_MARGIN:
                // The spare space is split into one more gap than there are items, so both outer
                // edges get the same gap. 100px over 3 items gives 25px before, between and after.
                xInter = (avalibleWidth - totalWidth) / (childs.size() + 1);
                xStart = xInter;
                break;
            case HOR_GRAVITY_EQUAL_PADDING:
                // Each item gets an equal share of the spare space, half on each side. 90px over 3
                // items gives 30px steps that start 15px in.
                xInter = childs.isEmpty() ? 0 : (avalibleWidth - totalWidth) / (childs.size());
                xStart = xInter / 2;
                break;
            default://默认居左
                xInter = 0;
                break;
        }
        // Offsets so far are relative to the content area. Adding leftBound moves them past the
        // left padding.
        xStart += leftBound;
        for (int i = 0; i < childs.size(); i++) {
            View child = childs.get(i);
            final int childHeight = child.getMeasuredHeight() + itemVerticalMargin * 2;
            int yStart;
            switch (verGravity) {
                case VER_GRAVITY_TOP:
                    yStart = lineTop + itemVerticalMargin;
                    break;
                case VER_GRAVITY_CENTER:
                    // Centres the child's margin box in the line height. With a 60px line and a
                    // 40px child with 5px margins (a 50px box), the child's top lands 5 + 5 = 10px
                    // below lineTop.
                    yStart = lineTop + itemVerticalMargin + (tmpMaxHeight - childHeight) / 2;
                    break;
                case VER_GRAVITY_BOTTOM:
                    // Same figures: the top lands at lineTop + 5 + 10 = 15, the child ends at 55,
                    // and its lower margin reaches the line bottom at 60.
                    yStart = lineTop + itemVerticalMargin + tmpMaxHeight - childHeight;
                    break;
                default:
                    yStart = 0;
                    break;
            }
            child.layout(xStart + itemHorizontalMargin, yStart,
                    xStart + itemHorizontalMargin + child.getMeasuredWidth(),
                    yStart + child.getMeasuredHeight());
            //开始依次摆放child
            xStart += itemHorizontalMargin * 2 + child.getMeasuredWidth() + xInter;
        }
    }

    /**
     * 解析属性
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KtFlowLayout);
        horGravity = typedArray.getInt(R.styleable.KtFlowLayout_kt_horizontalGravity,
                HOR_GRAVITY_LEFT);
        verGravity = typedArray.getInt(R.styleable.KtFlowLayout_kt_verticalGravity,
                VER_GRAVITY_TOP);
        // Dimensions are truncated to whole pixels.
        itemHorizontalMargin = (int) typedArray.getDimension(R.styleable.KtFlowLayout_kt_itemHorientalMargin
                , 0);
        itemVerticalMargin = (int) typedArray.getDimension(R.styleable.KtFlowLayout_kt_itemVerticalMargin,
                0);
        maxLines = typedArray.getInt(R.styleable.KtFlowLayout_kt_maxLines, -1);
        typedArray.recycle();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 获取水平对齐方式
     */
    public int getHorGravity() {
        return horGravity;
    }

    /**
     * 获得 item 水平间距,单位:px
     */
    public int getItemHorientalMargin() {
        return itemHorizontalMargin;
    }

    /**
     * 获得 item 竖直间距,单位:px
     */
    public int getItemVerticallMargin() {
        return itemVerticalMargin;
    }

    /**
     * 获取竖直对齐方式
     */
    public int getVerGravity() {
        return verGravity;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Content width that each line's child widths, margins included, must fit into.
        int avalibleWidth = r - l - getPaddingLeft() - getPaddingRight();
        final int childCount = getChildCount();
        int lineNum = 0;
        int lineTop = getPaddingTop();
        int totalWidth = 0;
        int tmpMaxHeight = 0;
        if (childViews == null) {
            childViews = new ArrayList<>();
        } else {
            childViews.clear();
        }
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            final int childWidth = child.getMeasuredWidth() + itemHorizontalMargin * 2;
            final int childHeight = child.getMeasuredHeight() + itemVerticalMargin * 2;
            if (totalWidth + childWidth <= avalibleWidth) {
                totalWidth += childWidth;
                childViews.add(child);
                tmpMaxHeight = Math.max(tmpMaxHeight, childHeight);
            } else {
                // The child does not fit. Lay out the finished line, start a new one holding this
                // child, and move down by the previous line's tallest height.
                layoutLine(avalibleWidth, lineTop, getPaddingLeft(), totalWidth, tmpMaxHeight,
                        childViews);
                childViews.clear();
                childViews.add(child);
                lineTop += tmpMaxHeight;
                lineNum++;
                // maxLines 不大于 0 时不限制行数
                if (maxLines > 0 && lineNum >= maxLines) {
                    return;
                }
                // Places the new line's first child at once. layoutLine places it again, with
                // gravity and padding applied, when this line is finished.
                child.layout(itemHorizontalMargin,
                        itemVerticalMargin + lineTop,
                        child.getMeasuredWidth() + itemHorizontalMargin,
                        itemVerticalMargin + lineTop + child.getMeasuredHeight());
                totalWidth = childWidth;
                tmpMaxHeight = childHeight;
            }
            // The last child closes the final line, whether it joined the current line or started
            // a new one.
            if (i == childCount - 1) {
                layoutLine(avalibleWidth, lineTop, getPaddingLeft(), totalWidth, tmpMaxHeight,
                        childViews);
                childViews.clear();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures by the default rules, and setMeasuredDimension below overrides the
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        Log.e("onMeasure", "sizeWidth: " + sizeWidth + ", sizeHeight: " + sizeHeight);

        int totalWidth = 0;
        int tmpMaxHeight = 0;
        int maxWidth = 0;
        int maxHeight = 0;
        int lineNum = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild passes the parent spec minus padding, so a child can be as wide as the
            // content area.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth() + itemHorizontalMargin * 2;
            int childHeight = child.getMeasuredHeight() + itemVerticalMargin * 2;
            if (totalWidth + childWidth <= sizeWidth - getPaddingLeft() - getPaddingRight()) {
                totalWidth = totalWidth + childWidth;
                tmpMaxHeight = Math.max(tmpMaxHeight, childHeight);//当前最大高度
            } else {
                // Closes the previous line: records its width, adds its height, and starts the new
                // line with the wrapping child.
                maxWidth = Math.max(maxWidth, totalWidth);
                maxHeight += tmpMaxHeight;
                lineNum = lineNum + 1;
                totalWidth = childWidth;
                tmpMaxHeight = childHeight;
                // maxLines 不大于 0 时不限制行数
                if (maxLines > 0 && lineNum >= maxLines) {
                    break;
                }
            }
            //对于最后一行的最后的一个child来说，有可能需要换行，也可能不需要换行，需要进行判断
            if (i == getChildCount() - 1) {
                maxWidth = Math.max(maxWidth, totalWidth);
                maxHeight += tmpMaxHeight;
            }
        }
        // Unless the width is exact, wrap to the widest line plus padding. Lines of 200px and
        // 150px with 16px padding on each side give 232.
        if (modeWidth != MeasureSpec.EXACTLY) {
            sizeWidth = maxWidth + getPaddingLeft() + getPaddingRight();
        }
        if (modeHeight != MeasureSpec.EXACTLY) {
            // Unless the height is exact, use the sum of the line heights plus the vertical
            // padding.
            sizeHeight = maxHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    /**
     * 设置水平对齐方式
     */
    public void setHorGravity(int horGravity) {
        // Layout is requested only when the value actually changes.
        if (this.horGravity != horGravity) {
            this.horGravity = horGravity;
            requestLayout();
        }
    }

    /**
     * 设置item的水平间距
     */
    public void setItemHorientalMargin(int itemHorientalMargin) {
        // Stores the value only. Callers must start a new measure and layout pass for it to take
        // effect.
        this.itemHorizontalMargin = itemHorientalMargin;
    }

    /**
     * 设置item的竖直间距
     */
    public void setItemVerticallMargin(int itemVerticallMargin) {
        this.itemVerticalMargin = itemVerticallMargin;
    }

    /**
     * 设置竖直对齐方式
     */
    public void setVerGravity(int verGravity) {
        if (this.verGravity != verGravity) {
            this.verGravity = verGravity;
            requestLayout();
        }
    }
}
