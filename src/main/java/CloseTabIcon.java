/*
 * Paints a small close box as a 16-by-16 icon: a black square outline with an X drawn inside it.
 * Each paint records where the icon was drawn, so getBounds reports that spot for later hit
 * testing.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;

class CloseTabIcon implements Icon{

    private int x_pos;
    private int y_pos;
    private int width = 16;
    private int height = 16;
    
    public CloseTabIcon(){
    }

    public void paintIcon(Component component, Graphics g, int x, int y){
        // The position is saved before y is shifted below, so the reported bounds start at the
        // icon's top edge.
        this.x_pos = x;
        this.y_pos = y;
        Color col = g.getColor();
        g.setColor(Color.black);
        y = y + 2;     
        g.drawLine(x + 1, y, x + 12, y );
        g.drawLine(x + 1, y + 13, x + 12, y + 13);
        g.drawLine(x, y + 1, x, y+ 12);
        g.drawLine(x + 13, y + 1, x + 13, y + 12);
        // Each diagonal of the X is three neighbouring lines, which makes the cross thicker.
        g.drawLine(x + 3, y + 3, x + 10, y + 10);
        g.drawLine(x + 3, y + 4, x + 9, y+ 10);
        g.drawLine(x + 4, y + 3, x + 10, y + 9);
        g.drawLine(x + 10, y + 3, x + 3, y + 10);
        g.drawLine(x + 10, y + 4, x + 4, y + 10 );
        g.drawLine(x + 9, y + 3, x + 3, y + 9);
        // Puts back the caller's colour so later painting is unaffected.
        g.setColor(col);
    }
    
    public int getIconWidth(){
        return width;
    }

    public int getIconHeight(){
        return height;
    }

    /**
     * Until the icon has been painted once, this rectangle sits at 0,0.
     */
    public Rectangle getBounds(){
        return new Rectangle(x_pos, y_pos, width, height);
    }
}
