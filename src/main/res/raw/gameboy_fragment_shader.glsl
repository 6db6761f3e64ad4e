precision mediump float;

uniform float uOpacity;
uniform sampler2D uTexture;
uniform vec2 uResolution;
// Side of a block, in screen pixels.
uniform float gbResolution;

varying vec2 vTextureCoord;

// Old handheld look: the image is pixelated into gbResolution-sized blocks and its brightness is
// mapped onto a four-shade green palette.
void main() {
	vec4 src = texture2D(uTexture, vTextureCoord);
	vec2 block = vec2(max(gbResolution, 1.0)) / uResolution;
	vec2 coord = (floor(vTextureCoord / block) + 0.5) * block;
	float y = dot(texture2D(uTexture, coord).rgb, vec3(0.299, 0.587, 0.114));
	vec3 color;
	if (y < 0.25) {
		color = vec3(0.059, 0.220, 0.059);
	} else if (y < 0.5) {
		color = vec3(0.188, 0.384, 0.188);
	} else if (y < 0.75) {
		color = vec3(0.545, 0.675, 0.059);
	} else {
		color = vec3(0.608, 0.737, 0.059);
	}
	gl_FragColor = vec4(mix(src.rgb, color, uOpacity), src.a);
}
