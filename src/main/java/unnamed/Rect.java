/*
 * Holds an axis-aligned rectangle as min and max corners, tests strict overlap, and grows to cover
 * other rectangles.
 */
package unnamed;

/**
 * Very simple class to store bounding rectangles.
 * 
 */
class Rect {
  int minX, minY, maxX, maxY;

  Rect(int minX, int minY, int maxX, int maxY) {
    this.minX = minX;
    this.minY = minY;
    this.maxX = maxX;
    this.maxY = maxY;
  }

  /**
   * Edges that only touch do not count: (0,0,10,10) and (10,0,20,10) give false because 10 < 10
   * fails.
   */
  boolean intersects(int minX, int minY, int maxX, int maxY) {
    return (this.minX < maxX && this.maxX > minX && this.minY < maxY && this.maxY > minY);
  }

  boolean intersects(Rect rect) {
    return (minX < rect.maxX && maxX > rect.minX && minY < rect.maxY && maxY > rect.minY);
  }

  /**
   * Grows to the bounding box of both, which may also cover area outside either input.
   */
  void include(int minX, int minY, int maxX, int maxY) {
    this.minX = Math.min(this.minX, minX);
    this.minY = Math.min(this.minY, minY);
    this.maxX = Math.max(this.maxX, maxX);
    this.maxY = Math.max(this.maxY, maxY);
  }

  void include(Rect rect) {
    this.minX = Math.min(this.minX, rect.minX);
    this.minY = Math.min(this.minY, rect.minY);
    this.maxX = Math.max(this.maxX, rect.maxX);
    this.maxY = Math.max(this.maxY, rect.maxY);
  }

  /**
   * Prints x, y, width and height, so (5,5,15,25) becomes "5 5 10 20".
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(minX).append(" ");
    buffer.append(minY).append(" ");
    buffer.append(maxX - minX).append(" ");
    buffer.append(maxY - minY);
    return buffer.toString();
  }
}
