/*
 * Maps numeric IDs 1 to 4 to shapes. Any unknown ID gives CIRCLE.
 */
package my.name.facts;

public enum Shape {
	CIRCLE(1),
	SQUARE(2),
	HEART(3),
	STAR(4);

	int value;

	Shape(int shapeID) {
		value = shapeID;
	}

	public static Shape fromValue(int given) {
		for (Shape s : values()) {
			if (s.value == given) {
				return s;
			}
		}
		return CIRCLE;
	}
}
