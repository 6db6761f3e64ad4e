precision mediump float;

uniform float uOpacity;
uniform sampler2D uTexture;
// Conversion method: 0 average, 1 luminance, 2 lightness, 3 brightest channel.
uniform float scaleType;

varying vec2 vTextureCoord;

void main() {
	vec4 src = texture2D(uTexture, vTextureCoord);
	float maxC = max(src.r, max(src.g, src.b));
	float minC = min(src.r, min(src.g, src.b));
	float gray;
	if (scaleType < 0.5) {
		gray = (src.r + src.g + src.b) / 3.0;
	} else if (scaleType < 1.5) {
		gray = dot(src.rgb, vec3(0.299, 0.587, 0.114));
	} else if (scaleType < 2.5) {
		gray = (maxC + minC) * 0.5;
	} else {
		gray = maxC;
	}
	gl_FragColor = vec4(mix(src.rgb, vec3(gray), uOpacity), src.a);
}
