/*
 * Draws a single picture stretched to a width and height fixed at construction, inside a black
 * line border. Painting uses the in-memory image when one is set and otherwise builds an icon from
 * imagePath on every repaint.
 */
package hospital.javagui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public final class ImagePanel extends JPanel
{

    private Image image;
    private int width;
    private int height;
    private String imagePath;

    public ImagePanel(String imagePath, int width, int height)
    {
        this.imagePath = imagePath;
        setDimensions(width, height);
    }

    private void setDimensions(int width, int height)
    {
        this.width = width;
        this.height = height;
        setBorder(BorderFactory.createLineBorder(Color.black));
        setSize(width, height);
    }

    public final void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        ImageIcon imageicon;
        if(image != null)
            imageicon = new ImageIcon(image);
        else
            imageicon = new ImageIcon(imagePath);
        // Draws at the stored width and height rather than the panel's current size, so a layout
        // manager resizing the panel does not rescale the picture.
        g.drawImage(imageicon.getImage(), 0, 0, width, height, this);
    }
}
