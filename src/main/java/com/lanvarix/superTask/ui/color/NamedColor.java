/*
 * Mutable pair of a display name and a color name, set by the constructor and changeable through
 * setters, with no checks on either value.
 */
package com.lanvarix.superTask.ui.color;

public final class NamedColor
{

  public NamedColor(String displayName, String colorName)
  {
    this.displayName = displayName;
    this.colorName = colorName;
  }
  
 
/**
   * 颜色名称,用于显示颜色名称
   */
  private String displayName;
  /**
   * 颜色名称，扩展
   */
  private String colorName;
  
public final String getDisplayName() {
    return displayName;
}
public final void setDisplayName(String displayName) {
    this.displayName = displayName;
}
public final String getColorName() {
    return colorName;
}
public final void setColorName(String colorName) {
    this.colorName = colorName;
}
  
}
