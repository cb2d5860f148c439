/*
 * Records one move: from-cell, to-cell and the moved piece's view.
 */
package crazy.newgen.designludo.game.studios.core;

import android.widget.ImageView;

public class Move {
    public int fromCell;
    public int toCell;
    public ImageView pieceView;
}
