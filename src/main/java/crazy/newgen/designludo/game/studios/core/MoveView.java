/*
 * Animates one piece image sliding in a straight line between two screen points over 200 ms.
 * animateMove picks the colour's drawable, turns the screen coordinates into this view's own by
 * subtracting its on-screen origin, and starts a 0-to-1 animator. Each animator tick stores the
 * fraction and invalidates, and onDraw places the piece's top-left corner from it.
 */
package crazy.newgen.designludo.game.studios.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import crazy.newgen.designludo.game.studios.R;

/**
 * Draws a piece of the moving colour sliding between two screen positions, over one step.
 */
public class MoveView extends View implements ValueAnimator.AnimatorUpdateListener {
    private final int pieceWidth;
    private final int pieceHeight;
    private Drawable piece;
    private int xStart, yStart, xEnd, yEnd;
    private float progress;

    private MoveView(Context context, int width, int height) {
        super(context);
        this.pieceWidth = width;
        this.pieceHeight = height;
    }

    public static MoveView create(Context context, int width, int height) {
        return new MoveView(context, width, height);
    }

    public void animateMove(char color, int xStart, int yStart, int xEnd, int yEnd) {
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        // Any colour other than g, r or b gets the yellow piece.
        if (color == 'g')
            piece = getContext().getDrawable(R.drawable.z_green);
        else if (color == 'r')
            piece = getContext().getDrawable(R.drawable.z_red);
        else if (color == 'b')
            piece = getContext().getDrawable(R.drawable.z_blue);
        else
            piece = getContext().getDrawable(R.drawable.z_yellow);
        // Screen coordinates become view-local; a view at screen (100, 200) given start (150, 260)
        // draws from (50, 60).
        this.xStart = xStart - origin[0];
        this.yStart = yStart - origin[1];
        this.xEnd = xEnd - origin[0];
        this.yEnd = yEnd - origin[1];
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the first animateMove call.
        if (piece == null)
            return;
        // Linear interpolation: start 50, end 150 and progress 0.3 give 80.
        int x = (int) (xStart + (xEnd - xStart) * progress);
        int y = (int) (yStart + (yEnd - yStart) * progress);
        piece.setBounds(x, y, x + pieceWidth, y + pieceHeight);
        piece.draw(canvas);
    }
}
