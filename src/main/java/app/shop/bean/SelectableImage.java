/*
 * An image string with a QR-code flag and a selected flag. Only selected can change after
 * construction, through setSelected.
 */
package app.shop.bean;

public class SelectableImage {
    private String image;
    private boolean isQrCode;
    private boolean selected;

    /**
     * Leaves image null and both flags false.
     */
    public SelectableImage() {
    }

    public SelectableImage(String image, boolean isQrCode, boolean selected) {
        this.image = image;
        this.isQrCode = isQrCode;
        this.selected = selected;
    }

    public String getImage() {
        return image;
    }

    /**
     * Toggling selection here does not touch the other two fields.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isQrCode() {
        return isQrCode;
    }

    public boolean isSelected() {
        return selected;
    }
}
