package model;

/**
 * One layer of a template as its edit list shows it; id tells the layers apart.
 */
public class LayerModel {
    public String id;
}
