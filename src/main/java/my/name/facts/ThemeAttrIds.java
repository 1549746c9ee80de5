/*
 * Holds two fixed int tables as public static arrays for other code to read; the abstract class
 * declares nothing else.
 */
package my.name.facts;

public abstract class ThemeAttrIds {
    /**
     * 32 values, in ascending order.
     */
    public static final int[] attrIds = new int[] {
            2130903266, 2130903267, 2130903268, 2130903269, 2130903270,
            2130903271, 2130903272, 2130903273, 2130903274, 2130903275,
            2130903276, 2130903277, 2130903278, 2130903279, 2130903280,
            2130903281, 2130903283, 2130903284, 2130903285, 2130903286,
            2130903287, 2130903288, 2130903289, 2130903290, 2130903291,
            2130903292, 2130903293, 2130903294, 2130903295, 2130903296,
            2130903297, 2130903298
    };

    /**
     * 12 values, also ascending.
     */
    public static final int[] styleableIds = new int[] {
            2130903092, 2130903121, 2130903123, 2130903127, 2130903408,
            2130903560, 2130903657, 2130903710, 2130903711, 2130903747,
            2130903817, 2130903822
    };
}
