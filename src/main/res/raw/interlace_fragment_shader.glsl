precision mediump float;

uniform float uOpacity;
uniform sampler2D uTexture;
uniform vec2 uResolution;
// Frame counter, 0 to 10000, that moves the lines.
uniform float time;
// Brightness kept on the dark lines (1.0 leaves them untouched).
uniform float dRatio;

varying vec2 vTextureCoord;

// Interlaced video: every other pair of pixel rows is darkened, and the pattern scrolls down one
// row per frame.
void main() {
	vec4 src = texture2D(uTexture, vTextureCoord);
	float row = floor(vTextureCoord.y * uResolution.y + time);
	float dark = step(1.0, mod(floor(row / 2.0), 2.0));
	vec3 color = src.rgb * mix(1.0, dRatio, dark);
	gl_FragColor = vec4(mix(src.rgb, color, uOpacity), src.a);
}
