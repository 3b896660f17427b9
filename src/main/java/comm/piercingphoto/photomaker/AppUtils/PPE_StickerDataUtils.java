/*
 * Holds a picture sticker's settings in plain fields with setters.
 * PPE_MainStickerView.setComponentInfo reads position, size, rotation, bitmap and tab number
 * through the getters. RES_ID, COLORTYPE and TYPE have setters but no getters in this class.
 * Fields left unset keep Java's defaults: 0 for numbers and null for the bitmap.
 */
package comm.piercingphoto.photomaker.AppUtils;

import android.graphics.Bitmap;

/**
 * What a picture sticker is made from: its place and size in pixels inside its parent, its
 * rotation, its picture and the sticker tab it came from.
 */
public class PPE_StickerDataUtils {
    /**
     * POS_X and POS_Y become the sticker's left and top margins, and WIDTH and HEIGHT its layout
     * size.
     */
    private int POS_X, POS_Y, WIDTH, HEIGHT, RES_ID, SelectedOption;
    /**
     * In degrees, as View.setRotation takes it.
     */
    private float ROTATION;
    private Bitmap BITMAP;
    private String COLORTYPE, TYPE;

    public void setPOS_X(int POS_X) {
        this.POS_X = POS_X;
    }

    public void setPOS_Y(int POS_Y) {
        this.POS_Y = POS_Y;
    }

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public void setROTATION(float ROTATION) {
        this.ROTATION = ROTATION;
    }

    public void setRES_ID(int RES_ID) {
        this.RES_ID = RES_ID;
    }

    public void setBITMAP(Bitmap BITMAP) {
        this.BITMAP = BITMAP;
    }

    public void setCOLORTYPE(String COLORTYPE) {
        this.COLORTYPE = COLORTYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setSelectedOption(int selectedOption) {
        this.SelectedOption = selectedOption;
    }

    public int getPOS_X() {
        return POS_X;
    }

    public int getPOS_Y() {
        return POS_Y;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public float getROTATION() {
        return ROTATION;
    }

    public Bitmap getBITMAP() {
        return BITMAP;
    }

    public int getSelectedOption() {
        return SelectedOption;
    }
}
